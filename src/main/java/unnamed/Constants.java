/*
 * Holds a debug flag and two decoded strings, evaluated when the class first initializes.
 */
package unnamed;

public final class Constants {
    public static final boolean debugEnabled = false;
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
}
