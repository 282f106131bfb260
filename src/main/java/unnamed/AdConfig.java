/*
 * Holds fixed static constants: a debug switch set to false, three log strings decoded once at
 * class load, and an integer version code.
 */
package unnamed;

public final class AdConfig {

    public static final boolean DEBUG_ENABLED = false;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int VERSION_CODE = 5000001;

}
