/*
 * Shared static constants: a debug flag set to false, an integer ad slot id, and three strings
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AdConstants2 {

    public static final boolean DEBUG = false;

    public static final int AD_SLOT_ID = 3000001;

    public static final String STRING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STRING_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
