/*
 * Holds string constants built at class initialization by calls to lIIl.iIiil1, plus two integer
 * codes. PREFIX sits on the outer companion, StatKeys holds CONST_01 through CONST_31, and
 * StatCodes holds TYPE_ONE and TYPE_TWO. The nested classes are static, so no AppConstants8
 * instance is needed to reach them. Each string is a @JvmField, so Java reads it as a plain static
 * field. Each companion computes all its strings once, in declaration order, when it is first
 * used.
 */
package unnamed

class AppConstants8 {

    companion object {
        @JvmField
        val PREFIX: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    }

    /**
     * Java refers to these as AppConstants8.StatKeys.CONST_xx, since nested Kotlin classes are
     * static.
     */
    class StatKeys {
        companion object {
            @JvmField
            val CONST_10: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_11: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_12: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_13: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_14: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            /**
             * Initializers run in the order written, not by suffix number, so CONST_07 and
             * CONST_09 are computed last.
             */
            @JvmField
            val CONST_01: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_02: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_03: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_04: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_05: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_06: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_08: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_15: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_16: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_17: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_18: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_19: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_20: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_21: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_22: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_23: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_24: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_25: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_26: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_27: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_28: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_29: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_30: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_31: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_07: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            @JvmField
            val CONST_09: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * These are const vals, so the compiler copies their values into calling code, and callers
     * must be rebuilt if a value changes.
     */
    class StatCodes {
        companion object {
            const val TYPE_ONE = 1
            const val TYPE_TWO = 2
        }
    }
}
