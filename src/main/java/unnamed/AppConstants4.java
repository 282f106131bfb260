/*
 * Holds named string values, each produced by StringDecoder.decode at class initialization rather
 * than written as literals. The outer class declares fifty final constants and eleven reassignable
 * fields, and a nested Messages interface adds two more constants. Because every value comes from
 * a method call, none is a compile-time constant. So the values cannot be used as switch case
 * labels, and other classes read them at run time instead of copying them in when compiled. All
 * decoding happens once, in declaration order, the first time the class or interface is
 * initialized.
 */
package unnamed;

/**
 * If any decode call throws during static initialization, the class fails with
 * ExceptionInInitializerError, and later uses then throw NoClassDefFoundError. So every entry
 * depends on StringDecoder working when the class loads.
 */
public class AppConstants4 {

    public static final String CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public static final. They are initialized when Messages
     * itself is first initialized, which is separate from the outer class. Its CONSTANT_1 and
     * CONSTANT_2 reuse outer names but are distinct fields. Inside AppConstants4 an unqualified
     * CONSTANT_1 means the outer one, so use Messages.CONSTANT_1 for this value.
     */
    public interface Messages {
        String CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static initializers run in source order, so moving a declaration changes when its decode
     * runs relative to the others but not its value.
     */
    public static final String CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_39 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_42 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_43 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_47 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_48 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONSTANT_50 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Unlike the CONSTANT_ entries, the FIELD_ values are not final and any code can reassign them
     * at run time. Readers therefore see whatever was last stored, not necessarily the decoded
     * default. Code that writes on one thread and reads on another needs its own synchronization
     * to see the update.
     */
    public static String FIELD_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String FIELD_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last of the eleven reassignable fields and the last static initializer in the class, so its
     * decode runs after every other entry.
     */
    public static String FIELD_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
