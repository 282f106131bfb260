/*
 * Exposes two key strings as Java static fields, decoded once when the companion initializes.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
