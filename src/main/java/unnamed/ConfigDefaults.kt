/*
 * Holds one shared default key string, decoded once when the object initializes.
 */
package unnamed

object ConfigDefaults {
    @JvmField
    val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
