/*
 * Exposes one cache key, decoded once at companion initialization, through a read-only getter.
 */
package unnamed

class SharedKeys {

    companion object {
        private val cacheKeyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val cacheKey: String
            get() {
                return cacheKeyValue
            }
    }
}
