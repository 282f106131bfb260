/*
 * Sends task progress through StatisticNetModel only for ids above the highest one confirmed so
 * far. That id is kept in cachedReportedId and in MMKV under KEY_REPORTED_ID. getReportedId loads
 * it lazily, and a successful send saves it to both.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReportManager {

    const val ERROR_GENERIC = -1
    const val ERROR_NETWORK = -2
    const val ERROR_PARSE = -3
    const val ERROR_CANCELLED = -4

    @JvmField
    val TAG: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())

    // SP key
    @JvmField
    val KEY_REPORTED_ID: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())

    // 内存缓存
    private var cachedReportedId: Int = -5

    /**
     * 仅当 taskId 大于已上报的 id 时才上报
     */
    fun reportProgress(taskId: Int) {
        val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + taskId +
            lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + getReportedId()
        // Example: a stored id of 3 skips taskId 3 and sends 4, and the id is saved only on
        // success, so a failed send can be retried.
        if (taskId <= getReportedId()) {
            lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            StatisticNetModel.get().sendProgress(
                taskId,
                { json -> onReportSuccess(taskId, json) },
                { error -> onReportError(taskId, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun onReportSuccess(taskId: Int, json: JSONObject?) {
        val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + taskId
        saveReportedId(taskId)
    }

    private fun onReportError(taskId: Int, error: VolleyError) {
        val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + taskId
    }

    // ── SP 读写 ────────────────────────────────────────────────────────

    private fun getReportedId(): Int {
        if (cachedReportedId == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedReportedId = mmkv?.getInt(KEY_REPORTED_ID, -5) ?: -5
        }
        return cachedReportedId
    }

    private fun saveReportedId(id: Int) {
        // The cache is set even if MMKV is unavailable, so the new id still applies for this
        // process.
        cachedReportedId = id
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putInt(KEY_REPORTED_ID, id)
        val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + id
    }
}
