/*
 * Compile-time settings for the ad code: a logging switch that is off, a numeric configuration
 * version, and three strings that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AdConstants
{
    public static final boolean ENABLE_LOG = false;
    public static final int CONFIG_VERSION = 5000001;
    public static final String TEXT_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
