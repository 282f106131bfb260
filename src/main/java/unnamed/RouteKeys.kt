/*
 * Four route key strings, each decoded once when the object initializes and exposed as static Java
 * fields.
 */
package unnamed

object RouteKeys {
    @JvmField
    val firstKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val secondKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val thirdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val fourthKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
