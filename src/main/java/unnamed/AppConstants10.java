/*
 * Shared constants: a fixed request code and a decoded key string.
 */
package unnamed;

public class AppConstants10 {
    public static final int REQUEST_CODE = 1008;
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
