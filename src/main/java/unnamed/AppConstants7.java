/*
 * Holds app-wide constants: a debug flag that is off, three strings that StringDecoder builds once
 * at class load, and an integer request code.
 */
package unnamed;

public final class AppConstants7 {

    public static final boolean DEBUG_ENABLED = false;
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 30002;
}
