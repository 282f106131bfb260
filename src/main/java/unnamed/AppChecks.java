/*
 * Holds three app checks: whether the sign key is on a block list, whether the install channel
 * counts as special (a flag from the component provider can override this), and a default list of
 * three domains.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AppChecks {

    /**
     * Returns false when the sign key is in the blocked list, true otherwise.
     */
    public static boolean isAllowed() {
        // Each block-list entry is compared with the sign key; the first match returns false, and
        // the built messages are not passed on.
        String packageName = AdConfig2.signKey;

        List<String> asList = Arrays.asList(new String[]{});
        Iterator<String> it = asList.iterator();
        while (it.hasNext()) {
            String txt = it.next();
            if (packageName.equals(txt)) {
                StringDecoder.decode(new byte[0], new byte[0]);
                String message = StringDecoder.decode(new byte[0], new byte[0]) + packageName + StringDecoder.decode(new byte[0], new byte[0]);
                return false;
            }
        }

        StringDecoder.decode(new byte[0], new byte[0]);
        String message = StringDecoder.decode(new byte[0], new byte[0]) + packageName + StringDecoder.decode(new byte[0], new byte[0]);
        return true;
    }



    /**
     * Whether the current channel is one of the special channels.
     * A flag set by the component provider takes precedence.
     */
    public static boolean isSpecialChannel() {
        // A non-null flag from the app config decides the result directly; channel matching runs
        // only when the flag is null.
        Boolean forced = ComponentManager.Companion.getInstance().getAppConfig().getSpecialChannelFlag();
        if (forced != null) {
            return forced;
        }
        String channel = ChannelManager.getChannel(AppUtils4.getApplication());

        // equals is called on the constant, so a null channel matches none of the four values and
        // the method returns false.
        if (StringDecoder.decode( new byte[0], new byte[0]).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(channel)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new list is built on each call, so a caller that changes it does not affect other callers.
     */
    public static List<String> getDefaultDomains() {
        List<String> domains = new ArrayList<>();
        domains.add(StringDecoder.decode(new byte[0], new byte[0]));
        domains.add(StringDecoder.decode(new byte[0], new byte[0]));
        domains.add(StringDecoder.decode(new byte[0], new byte[0]));
        return domains;
    }
}
