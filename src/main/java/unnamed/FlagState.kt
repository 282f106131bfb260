/*
 * Global nullable flag; callbacks run immediately only if a value exists.
 */
package unnamed

/**
 * 标志位状态
 */
object FlagState {
    var flag: Boolean? = null

    fun onFlagSet(callback: (Boolean) -> Unit) {
        flag?.let { callback(it) }
    }
}
