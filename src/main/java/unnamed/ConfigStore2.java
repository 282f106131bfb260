/*
 * Keeps a process-wide list of strings, stored in a preferences store as one delimited string and
 * loaded once when the singleton is built. saveItems replaces the in-memory list and rewrites the
 * stored string only when the contents differ. findFirstKnown returns the first entry that
 * AppUtils3 reports as an installed package. Callers reach the single instance through
 * getInstance, which builds it lazily.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ConfigStore2 {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ConfigStore2 instance;
    private PrefsStore prefs = new PrefsStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private List<String> items;
    public ConfigStore2() {
        // Field initializers run before this body, so prefs already exists here; a missing or
        // empty stored string leaves items null rather than an empty list.
        String str = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(str))
            items = Arrays.asList(str.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    public static ConfigStore2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null)
            synchronized (ConfigStore2.class) {
                if (instance == null) {
                    instance = new ConfigStore2();
                }
            }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011817L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    //不一样返回true
    public boolean saveItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        // A null list counts as size 0, so replacing null with an empty list, or the reverse,
        // counts as unchanged and nothing is written.
        int count = (this.items != null ? this.items.size() : 0);
        if (count == (items != null ? items.size() : 0)) {
            if (count > 0) {
                boolean match;
                // Each stored item must appear somewhere in the new list, and order is ignored:
                // [a,b] to [b,a] is unchanged, while [a,b] to [a,c] fails on b. Because only sizes
                // and membership are checked, [a,a] to [a,b] also passes as unchanged.
                loop1:
                for (final String o1 : this.items) {
                    match = false;
                    for (final String o2 : items) {
                        if (o2.equals(o1)) {
                            match = true;
                            break;
                        }
                    }
                    if (match == false) {
                        result = false;
                        break loop1;
                    }
                }
            }
        } else result = false;
        // The new list replaces the old one even when unchanged, and the caller's list object is
        // kept as given rather than copied.
        this.items = items;
        if (!result) {
            // Puts the separator only between items; a null list stores an empty string, which the
            // constructor later reads back as null items.
            final StringBuffer stringBuffer = new StringBuffer();
            if (items != null) {
                for (final String item : items) {
                    if (stringBuffer.length() > 0) stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(item);
                }
            }
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011818L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !result;
    }
    public String findFirstKnown() {
        long startTime = System.currentTimeMillis();
        if (items != null && items.size() > 0) {
            for (final String code : items) {
                // Items are checked in stored order, so the earliest installed package wins; a
                // null or empty list returns null.
                if (AppUtils3.isPackageInstalled(SdkFacade.getContext(), code)) {
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1703748011817L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return code;
                }
            }
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011817L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011817L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
