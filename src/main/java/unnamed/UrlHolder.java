/*
 * Wraps one immutable URL string. getUrl and getUrlValue both return it unchanged, and toString
 * combines it with Object's identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Holds a URL string and provides access methods.
 */
public class UrlHolder {

    /**
     * Fixed at construction and may be null, since the constructor does not check it.
     */
    private final String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    /**
     * Returns the stored URL.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored URL, like getUrl().
     */
    public String getUrlValue() {
        long startTime = System.currentTimeMillis();
        String result = url;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a diagnostic string including URL reference info.
     */
    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String baseStr = super.toString();
        // Joins a decoded prefix, the URL and a decoded separator, followed by Object.toString(),
        // which is the class name, '@' and the hex identity hash. A null url appears as "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseStr;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
