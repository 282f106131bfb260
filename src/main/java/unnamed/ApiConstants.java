/*
 * Holds fixed values: three strings that StringDecoder produces when the class initializes, a
 * false DEBUG flag and port 30013.
 */
package unnamed;

public final class ApiConstants {
    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PORT = 30013;
}
