/*
 * Holds shared constants: strings produced by StringDecoder.decode from paired byte arrays, the
 * platform file separator, and many nested interfaces that group small integer codes. The int
 * codes are compile-time constants that callers copy in when they compile, while the decoded
 * strings are computed once, when their enclosing interface is first initialized. Each nested
 * interface is a separate type with its own initialization, so the decoding in one group runs only
 * when a string field of that group is first read. Every field is implicitly public, static and
 * final, and nothing here changes after initialization.
 */
package unnamed;

import java.io.File;

/**
 * Interface fields are implicitly public static final, so the explicit modifiers repeated in the
 * nested groups change nothing, and nested interfaces are implicitly static.
 */
public interface PathConstants {
    /**
     * A method result is not a compile-time constant, so this is not inlined into callers and
     * cannot be a switch case label; it is computed when PathConstants is first initialized,
     * before TEXT_2 and SEPARATOR, in declaration order.
     */
    String TEXT_1 =
            StringDecoder.decode(
                    new byte[] {
                    },
                    new byte[] {
                    });
    /**
     * If decode throws here, initialization of PathConstants fails with
     * ExceptionInInitializerError, and any later read of its non-constant fields fails with
     * NoClassDefFoundError.
     */
    String TEXT_2 = StringDecoder.decode(new byte[] {

    }, new byte[]{

    });
    /**
     * Read from java.io.File during initialization, so it holds the running platform's name
     * separator, a slash on Unix-like systems and a backslash on Windows.
     */
    String SEPARATOR = File.separator;

    /**
     * Reading isRunning.TEXT_1 initializes only isRunning and decodes its two strings; it does not
     * run the outer interface's decode calls, because nesting is not inheritance.
     */
    public interface isRunning {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

    }

    /**
     * This group holds only decoded text, so both decode calls run together on the first read of
     * either field, TEXT_1 first.
     */
    public interface ConstantsGroup2 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 =
                StringDecoder.decode(new byte[] {

                }, new byte[]{

                });
    }


    /**
     * Plain int codes are compile-time constants: their values are copied into calling classes at
     * compile time, so changing a number here has no effect on classes that are not recompiled.
     */
    public interface ConstantsGroup3 {

        /**
         * Declaration order does not affect these values; throughout the file each CODE_n name
         * carries the value n, here 2 and 1.
         */
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
    }

    /**
     * Reading requiresSubRequest.CODE_3 from another class does not initialize this interface at
     * all, because the constant is inlined; the same holds for every int-only group below.
     */
    public interface requiresSubRequest {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
    }


    /**
     * A single-value group: any number other than 1 has no name here.
     */
    public interface ConstantsGroup5 {
        int CODE_1 = 1;
    }

    /**
     * Mixing public static final with bare int declarations is equivalent inside an interface;
     * CODE_1 is as public, static and final as CODE_3.
     */
    public interface ConstantsGroup6 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;

        int CODE_1 = 1;
    }

    /**
     * Values are not contiguous: 1 through 6 and 9 are named, while 7 and 8 are not, so a range
     * check from 1 to 9 would accept unnamed codes.
     */
    public interface ConstantsGroup7 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_9 = 9;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;

        public static final int CODE_4 = 4;
    }

    /**
     * Codes 1 to 4 are followed by 8 and 12; 5 through 7 and 9 through 11 have no name in this
     * group.
     */
    public static interface ConstantsGroup8 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
        public static final int CODE_8 = 8;
        public static final int CODE_12 = 12;

        public static final int CODE_4 = 4;
    }

    /**
     * Covers the same 1 to 6 run as ConstantsGroup7 but ends with 12 instead of 9, so a value
     * named in one group need not exist in the other.
     */
    public static interface ConstantsGroup9 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_12 = 12;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_4 = 4;
    }

    /**
     * Names 1 through 4 and 8 through 10; 5, 6 and 7 are skipped.
     */
    public static interface INITIAL_STATE {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_8 = 8;

        public static final int CODE_1 = 1;

        public static final int CODE_9 = 9;

        public static final int CODE_10 = 10;
        public static final int CODE_4 = 4;
    }

    /**
     * The values 1, 2 and 4 each occupy a different single bit, so 1 | 4 gives 5, a value this
     * group does not name.
     */
    public static interface ConstantsGroup11 {

        public static final int CODE_4 = 4;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
    }

    /**
     * Holds 1, 2, 4, 8, 9 and 12; 9 equals 8 | 1 and 12 equals 8 | 4, so these codes share bits
     * and cannot be told apart by bit tests alone.
     */
    public static interface ConstantsGroup12 {
        public static final int CODE_4 = 4;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
        public static final int CODE_9 = 9;
        public static final int CODE_12 = 12;
        public static final int CODE_8 = 8;
    }

    /**
     * The deprecated CODE_MINUS_1 still compiles and keeps its value, and uses of it only draw a
     * deprecation warning; it is the only negative code in this file.
     */
    public static interface ConstantsGroup13 {

        public static final int CODE_5 = 5;
        @Deprecated
        public static final int CODE_MINUS_1 = -1;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    /**
     * Codes 1, 2, 4, 5, 8, 9 and 12 are named; 3, 6, 7, 10 and 11 are not.
     */
    public static interface ConstantsGroup14 {

        public static final int CODE_4 = 4;
        public static final int CODE_2 = 2;
        public static final int CODE_12 = 12;

        public static final int CODE_1 = 1;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_5 = 5;
    }


    /**
     * Only 1, 6 and 8 are named, with nothing for 2 to 5 or 7.
     */
    public static interface ConstantsGroup15 {
        public static final int CODE_8 = 8;
        public static final int CODE_6 = 6;
        public static final int CODE_1 = 1;
    }

    /**
     * Holds the same three numbers as ConstantsGroup11, but the groups are distinct types, so a
     * field of one cannot be reached through the other's name.
     */
    public static interface ConstantsGroup16 {

        public static final int CODE_4 = 4;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
    }

    /**
     * A gap-free run from 1 to 7, so the check 1 <= code <= 7 matches exactly the named values.
     */
    public static interface ConstantsGroup17 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_7 = 7;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_4 = 4;
    }

    /**
     * Four strings decoded in the order TEXT_1 to TEXT_4 on the first read of any of them; if one
     * decode fails, the whole group stays unusable.
     */
    public static interface ConstantsGroup18 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_3 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });
        String TEXT_4 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
    }

    /**
     * Initialized separately from ConstantsGroup18, so a failure there does not affect these three
     * strings.
     */
    public static interface ConstantsGroup19 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_3 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
    }

    /**
     * Names 1 through 4 with no gaps.
     */
    public static interface ConstantsGroup20 {

        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
        public static final int CODE_4 = 4;
    }

    /**
     * CODE_0 is the only zero value among all the groups in this file.
     */
    public static interface ConstantsGroup21 {
        public static final int CODE_1 = 1;
        public static final int CODE_0 = 0;
    }

    /**
     * Has the same single value as ConstantsGroup5 and ConstantsGroup23; at a use site only the
     * enclosing type name tells them apart.
     */
    public static interface isReady {
        public static final int CODE_1 = 1;
    }

    public static interface ConstantsGroup23 {
        public static final int CODE_1 = 1;
    }

    public static interface ConstantsGroup24 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
        public static final int CODE_4 = 4;
    }

    /**
     * A gap-free run from 1 to 5.
     */
    public static interface ConstantsGroup25 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;
        public static final int CODE_4 = 4;

    }

    public static interface ConstantsGroup26 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;

        public static final int CODE_4 = 4;
    }

    /**
     * A gap-free run from 1 to 6, like ConstantsGroup32, ConstantsGroup33 and ConstantsGroup34.
     */
    public static interface ConstantsGroup27 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;

        public static final int CODE_4 = 4;

    }

    public static interface ConstantsGroup28 {

        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
        public static final int CODE_4 = 4;
    }

    /**
     * Runs from 1 to 11 except 8, so a range check over 1 to 11 would let the unnamed 8 through.
     */
    public static interface ConstantsGroup29 {

        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_7 = 7;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_10 = 10;

        public static final int CODE_9 = 9;

        public static final int CODE_11 = 11;

        public static final int CODE_4 = 4;

    }

    public static interface ConstantsGroup30 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
    }

    /**
     * A gap-free run from 1 to 7, declared out of order.
     */
    public static interface ConstantsGroup31 {
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_6 = 6;
        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;

        public static final int CODE_7 = 7;

        public static final int CODE_4 = 4;


    }

    public static interface ConstantsGroup32 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_4 = 4;


    }

    public static interface ConstantsGroup33 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;

        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;
        public static final int CODE_4 = 4;
    }

    public static interface ConstantsGroup34 {

        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_4 = 4;

    }

    public static interface ConstantsGroup35 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;

        public static final int CODE_1 = 1;
    }

    /**
     * The smallest multi-value group: only 1 and 2.
     */
    public static interface ConstantsGroup36 {

        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;

    }


    public static interface ConstantsGroup37 {
        public static final int CODE_3 = 3;

        public static final int CODE_2 = 2;
        public static final int CODE_1 = 1;

        public static final int CODE_5 = 5;

        public static final int CODE_4 = 4;

    }

    /**
     * Both CODE_5 and CODE_5_ALT are 5, so a switch that lists both as case labels fails to
     * compile with a duplicate label, and comparing a value against either gives the same answer.
     */
    public static interface ConstantsGroup38 {
        public static final int CODE_11 = 11;
        @Deprecated
        public static final int CODE_3 = 3;
        public static final int CODE_2 = 2;
        public static final int CODE_6 = 6;
        public static final int CODE_10 = 10;
        public static final int CODE_1 = 1;
        @Deprecated
        public static final int CODE_5_ALT = 5;
        public static final int CODE_5 = 5;
        public static final int CODE_8 = 8;
        /**
         * The deprecated 7 still fills its slot, so names in this group cover every value from 1
         * to 11.
         */
        @Deprecated
        public static final int CODE_7 = 7;

        public static final int CODE_9 = 9;
        public static final int CODE_4 = 4;
    }

    /**
     * Has no CODE_1: names run from 2 through 15, and 7 and 9 are deprecated but still valid
     * values.
     */
    public static interface ConstantsGroup39 {
        public static final int CODE_13 = 13;

        public static final int CODE_15 = 15;

        @Deprecated
        public static final int CODE_9 = 9;
        public static final int CODE_14 = 14;

        public static final int CODE_3 = 3;

        @Deprecated
        public static final int CODE_7 = 7;
        public static final int CODE_12 = 12;
        public static final int CODE_2 = 2;

        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_10 = 10;
        public static final int CODE_8 = 8;
        public static final int CODE_11 = 11;
        public static final int CODE_4 = 4;
    }

    /**
     * Eighteen scattered codes between 1 and 27; 3, 9 to 11, 13, 14, 18, 19 and 24 are missing, so
     * the largest value is not the number of names.
     */
    public static interface ConstantsGroup40 {
        public static final int CODE_17 = 17;
        public static final int CODE_21 = 21;
        public static final int CODE_4 = 4;
        public static final int CODE_20 = 20;
        public static final int CODE_2 = 2;
        public static final int CODE_23 = 23;
        public static final int CODE_22 = 22;
        public static final int CODE_16 = 16;
        public static final int CODE_1 = 1;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_12 = 12;
        public static final int CODE_25 = 25;
        public static final int CODE_26 = 26;
        public static final int CODE_8 = 8;
        public static final int CODE_27 = 27;
        public static final int CODE_15 = 15;
        public static final int CODE_5 = 5;


    }

    /**
     * Has no 1, 2 or 4: the names are 3, 5 through 13, 22 and 23.
     */
    public static interface ConstantsGroup41 {
        public static final int CODE_23 = 23;
        public static final int CODE_6 = 6;
        public static final int CODE_5 = 5;

        public static final int CODE_9 = 9;

        public static final int CODE_13 = 13;

        public static final int CODE_3 = 3;

        public static final int CODE_8 = 8;

        public static final int CODE_22 = 22;
        public static final int CODE_11 = 11;

        public static final int CODE_10 = 10;
        public static final int CODE_12 = 12;
        public static final int CODE_7 = 7;

    }

    /**
     * Twenty-four decoded strings; the first read of any one runs all twenty-four decode calls in
     * declaration order, so their cost and any failure come at once.
     */
    public static interface ConstantsGroup42 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 =
                StringDecoder.decode(new byte[] {

                }, new byte[]{

                });

        /**
         * Deprecation only adds a compiler warning at use sites; the value is still decoded during
         * initialization like its neighbours.
         */
        @Deprecated
        String TEXT_3 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_4 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_5 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_6 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });

        String TEXT_7 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_8 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_9 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_10 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_11 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_12 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_13 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_14 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_15 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });

        String TEXT_16 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_17 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_18 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_19 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_20 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_21 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_22 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_23 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_24 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

    }

    /**
     * Each of these small text groups initializes on its own, without waiting for ConstantsGroup42
     * or any other group.
     */
    public static interface ConstantsGroup43 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });
    }

    public static interface ConstantsGroup44 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_2 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

    }

    /**
     * Because every value here is a method result, none can appear in switch labels or annotation
     * attributes, which need constant expressions.
     */
    public static interface ConstantsGroup45 {
        String TEXT_1 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_2 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_3 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });
        String TEXT_4 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_5 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_6 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_7 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_8 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_9 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_10 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });
        String TEXT_11 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_12 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_13 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_14 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
        String TEXT_15 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        String TEXT_16 =
                StringDecoder.decode(
                        new byte[] {

                        },
                        new byte[] {

                        });

        String TEXT_17 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });

        /**
         * The last field initialized in this group; once it is assigned, later reads of any field
         * here do no further decoding.
         */
        String TEXT_18 = StringDecoder.decode(new byte[]{

        }, new byte[]{

        });
    }
}
