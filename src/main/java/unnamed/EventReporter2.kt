/*
 * Sends analytics events through AnalyticsHelper. Each event carries a JSON payload from
 * buildEvent with a text value, a numeric kind from 1 to 6 that identifies the reporting method,
 * and the current SessionReporter enabled state. Three methods report at most once per process,
 * guarded by atomic flags; the others report on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter2 {
    /**
     * Each flag flips from false to true once via compareAndSet, so only the first caller, even
     * among concurrent threads, sends that event.
     */
    private val firstReported = AtomicBoolean(false)
    private val secondReported = AtomicBoolean(false)
    private val thirdReported = AtomicBoolean(false)
    private val fourthReported = AtomicBoolean(false)

    /**
     * If any put throws, the exception is printed and the partly filled object is still returned.
     */
    private fun buildEvent(paramA: String, paramB: Int): JSONObject {
        val jsonObj = JSONObject()
        try {
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), paramA)
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), paramB)
            jsonObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SessionReporter.isEnabled())
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return jsonObj
    }

    fun reportCode(code: Int, flag: Boolean) {
        val suffix = if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The text is the code, a decoded separator and the suffix chosen by flag, sent as kind 4.
        val keyVal = buildEvent("${code}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${suffix}", 4)
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
    }

    fun reportWithMessage(message: String) {
        if (thirdReported.compareAndSet(false, true)) {
            val keyVal = buildEvent(message, 3)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
        }
    }

    fun reportFlags(code: Int, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        // For reportFlags(7, true, false, true) the text is 7, then a decoded separator, then
        // true_false_true.
        val keyVal = buildEvent("${code}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${flag1}_${flag2}_${flag3}", 6)
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
    }

    fun reportKeyed(type: String) {
        if (secondReported.compareAndSet(false, true)) {
            val keyVal = buildEvent(type, 2)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
        }
    }

    fun reportFirstLaunch() {
        if (firstReported.compareAndSet(false, true)) {
            val keyVal = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
        }
    }

    fun reportProgress(pos: Int) {
        val keyVal = buildEvent("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${pos}", 5)
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), keyVal)
    }
}
