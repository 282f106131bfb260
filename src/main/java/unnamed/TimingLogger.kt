/*
 * Measures the time between successive logEvent calls. The first call only records a timestamp;
 * each later call bumps a counter and builds a message with the milliseconds since the previous
 * call.
 */
package unnamed

object TimingLogger {
    @JvmField
    val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var lastTimeMillis: Long = 0
    /**
     * Incremented before use, so the second call reports 2.
     */
    private var eventCount = 1

    fun logEvent(event: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if (TimingLogger.lastTimeMillis == 0L) {
            TimingLogger.lastTimeMillis = currentTimeMillis
            val logMessage =
                event + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            eventCount++
            val logMessage =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimingLogger.eventCount + "," + event + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + (currentTimeMillis - TimingLogger.lastTimeMillis)
        }

        TimingLogger.lastTimeMillis = currentTimeMillis

    }
}
