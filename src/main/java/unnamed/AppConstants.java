/*
 * Holds six integer codes and eighteen strings for use elsewhere in the package. The integers are
 * literal values, while each string is produced by StringDecoder.decode when the class is first
 * initialized.
 */
package unnamed;

public class AppConstants {
    /**
     * These are compile-time constants, so javac copies their values into the classes that use
     * them; after changing a value, recompile those classes as well.
     */
    public static final int CODE_507 = 507;
    public static final int CODE_506 = 506;
    public static final int CODE_NEG_500 = -500;
    public static final int CODE_515 = 515;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;

    /**
     * A method call is not a constant expression, so these fields are read at run time and decoded
     * once, during class initialization; an exception thrown by decode would surface as
     * ExceptionInInitializerError.
     */
    public static final String TEXT_01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TEXT_18 = StringDecoder.decode(new byte[] {}, new byte[] {});


}
