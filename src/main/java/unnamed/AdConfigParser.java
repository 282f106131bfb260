/*
 * Reads an input map into three raw fields, then splits one of them into prefixed segments and
 * stores each recognised segment, with its prefix cut off, in its own field. All parsing happens
 * in the constructor, and the getters only return what it stored. Any field whose key or prefix is
 * absent stays null. When hasHsp is true each segment also passes through normalizeValue, which
 * may drop a leading match and one trailing character before it is stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdConfigParser {

    private String sign;

    private String scheme;
    private String host;
    private String query;
    private String title;
    private String path;
    private String extras;

    /**
     * A null map leaves every field null. Keys are compared with TextUtils.equals against constant
     * strings, and map entries matching none of them are ignored.
     */
    public AdConfigParser(final Map<String, String> inm, boolean hasHsp) {
        if (inm == null)
            return;

        final Set<String> set = inm.keySet();
        for (String s : set) {
            if (TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = inm.get(s);
            } else if (TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extras = inm.get(s);
            } else if (TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sign = inm.get(s);
            }
        }

        // split the extras value into prefixed entries
        if (extras == null)
            return;
        // String.split treats the separator as a regular expression and drops empty trailing
        // segments. A segment that matches no prefix is ignored, and if several segments share a
        // prefix, the last one wins.
        final String s = extras;
        byte[] bs = new byte[1];
        bs[0] = 31;
        final String[] ss = s.split(StringDecoder.decode(bs, new byte[]{}));
        for (String s1 : ss) {
            // Prefixes are checked in order, so a segment that starts with more than one prefix
            // fills only the first matching field.
            if (s1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                host = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s1), hasHsp);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                path = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s1), hasHsp);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                scheme = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s1), hasHsp);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                query = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s1), hasHsp);
            }
        }
    }

    /**
     * Does nothing unless hsp is true and s is non-empty, so a null or empty value is returned
     * unchanged. replaceFirst reads its first argument as a regex. The end check always removes
     * exactly one character, so a 5-character value ending in the suffix becomes its first 4
     * characters.
     */
    private String normalizeValue(String s, boolean hsp) {
        if (hsp && !TextUtils.isEmpty(s)) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                s = s.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (s.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    /**
     * Returns s1 without its first s.length() characters, so s1 must be at least as long as s.
     * Callers pass a prefix that s1 already starts with: for example, a 2-character prefix on a
     * 6-character segment leaves the last 4.
     */
    private String stripPrefix(String s, String s1) {
        return s1.substring(s.length(), s1.length());
    }

    public String getSign() {
        return sign;
    }

    public String getScheme() {
        return scheme;
    }

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

    public String getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        // Joins scheme, title, sign and extras with constant separators. Host, path and query are
        // left out, and null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + scheme + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
