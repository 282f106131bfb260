/*
 * Holds fifty-eight string constants, each produced by StringDecoder from a pair of byte arrays
 * when the interface is first initialized. As interface fields they are implicitly public, static
 * and final, and implementing classes can use them unqualified. Because each initializer calls a
 * method, none is a compile-time constant. Reading any one of them therefore runs all fifty-eight
 * decodes, in declaration order.
 */
package unnamed;

public interface DecodedKeys {
    /**
     * If StringDecoder throws here or in any later initializer, the first access fails with
     * ExceptionInInitializerError. Every access after that fails with NoClassDefFoundError.
     */
    String decodedString01 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString02 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString03 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString04 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString05 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString06 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString07 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString08 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString09 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * Initializers run top to bottom, so an initializer that read a later field through the
     * interface name would see null.
     */
    String decodedString10 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString11 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString12 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString13 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString14 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString15 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString16 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString17 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString18 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString19 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * Each field simply holds whatever StringDecoder returns for its arrays. No check on the
     * result happens here.
     */
    String decodedString20 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString21 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString22 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString23 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString24 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString25 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString26 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString27 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString28 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString29 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * These fields cannot be reassigned, so changing a value means changing the byte arrays passed
     * to the decoder.
     */
    String decodedString30 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString31 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString32 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString33 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString34 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString35 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString36 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString37 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString38 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString39 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * Because the values are computed at run time, none of these fields can be used as a switch
     * case label or an annotation argument.
     */
    String decodedString40 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString41 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString42 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString43 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString44 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString45 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString46 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString47 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString48 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString49 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * Callers read these fields at run time instead of having the values inlined, so changing the
     * byte arrays takes effect without recompiling those callers.
     */
    String decodedString50 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString51 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString52 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString53 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString54 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString55 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString56 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    String decodedString57 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
    /**
     * Last constant. Adding another after it adds one more decode call to the interface's
     * initialization.
     */
    String decodedString58 = StringDecoder.decode(new byte[]{

    },new byte[]{

    });
}
