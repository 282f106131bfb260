/*
 * Holds one name string, decoded once when the companion object initializes.
 */
package unnamed

class ConstantsHolder {

    companion object {
        @JvmField
        val defaultName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
