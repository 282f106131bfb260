/*
 * Pairs an AdPositionConfig with its title2 value, captured as a token, and the time in
 * milliseconds when the pair was made. create is the only way to build one and returns null for a
 * null source or an empty title2, so every instance holds a non-empty token. Both getters, like
 * create, wrap their result in a timing check that prints only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

public class ExpiringSource {

    private final String token;
    private final long timestamp;
    /**
     * Public and final, so callers read the wrapped config directly.
     */
    public final AdPositionConfig source;

    private ExpiringSource(AdPositionConfig source, long ts) {
        this.source = source;
        // title2 is read once here, so later changes to the source do not change the token.
        this.token = source.getTitle2();
        this.timestamp = ts;
    }

    // Returns null when the source is missing or has no token.
    public static ExpiringSource create(AdPositionConfig source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(source.getTitle2())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken at creation, after both checks have passed.
        ExpiringSource result = new ExpiringSource(source, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
