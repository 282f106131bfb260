/*
 * Holds app-wide constants: a debug switch fixed to off, a numeric version code, and three strings
 * built once at class load by StringDecoder.decode from byte arrays.
 */
package unnamed;

public final class AppConfig2 {

    /**
     * Debug开关，false--关闭调试模式
     */
    public static final boolean DEBUG_MODE = false;

    public static final String SERVER_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int VERSION_CODE = 3020000;

    public static final String APP_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String ACCOUNT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
