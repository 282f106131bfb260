/*
 * Holds build flags and keys. The boolean and the port are compile-time constants inlined into
 * callers, while the decoded strings are method results computed when the class initializes.
 */
package unnamed;

public final class BuildConstants {

    public static final boolean debugEnabled = false;
    public static final int serverPort = 30013;
    public static final String apiBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String analyticsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
