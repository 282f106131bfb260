/*
 * Holds app-wide constants: a debug switch set to false, plus two strings produced by
 * StringDecoder.
 */
package unnamed;

public final class AppConstants3 {

    public static final boolean DEBUG = false;

    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
