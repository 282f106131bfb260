/*
 * Exposes one decoded string constant as a Java static field on the class.
 */
package unnamed

class StringConstants3 {
    companion object {
        @JvmField
        val CONSTANT_VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
