/*
 * Holds three strings produced by StringDecoder.decode when the class initializes, a DEBUG flag
 * fixed at false, and a SERVICE_PORT of 30002.
 */
package unnamed;

public final class AppConstants9 {
    public static final String ENCODED_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
    public static final int SERVICE_PORT = 30002;
}
