/*
 * Groups decoded string values into top-level fields and two nested interfaces. Every field
 * declared in an interface is implicitly public, static and final, including CONST_1 through
 * CONST_8, which carry no modifiers of their own. Because each value comes from a
 * StringDecoder.decode call and not from a literal, none of them is a compile-time constant. They
 * are all decoded when the interface is first initialized, and callers read them at run time
 * instead of having the values inlined.
 */
package unnamed;

public interface StringConstants {

  /**
   * Accessing either top-level field initializes StringConstants itself, which decodes every field
   * declared directly in it, including CONST_1 through CONST_8.
   */
  public static final String KEY_A = StringDecoder.decode(new byte[] {}, new byte[] {});
  public static final String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Nested interfaces are implicitly static, and each one is initialized separately, so reading
   * LABEL does not decode the Keys values.
   */
  interface Labels {
    final String LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Holds twenty-seven decoded keys, all computed together the first time any one of them is read.
   */
  interface Keys {
    final String KEY_01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_26 = StringDecoder.decode(new byte[] {}, new byte[] {});
    final String KEY_27 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }


    /**
     * These fields are still public, static and final even without those modifiers, so assigning
     * to them does not compile.
     */
    static String CONST_1 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_2 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_3 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_4 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_5 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_6 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_7 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_8 = StringDecoder.decode(new byte[0], new byte[0]);
}
