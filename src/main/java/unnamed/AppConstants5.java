/*
 * Holds a compile-time flag, a version number and three decoded connection strings as static
 * constants. The strings are decoded once, when the class is initialized.
 */
package unnamed;

public final class AppConstants5 {
    public static final boolean DEBUG = false;
    public static final String API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 1000200;
}
