/*
 * Keeps a persistent usage counter in an MMKV store, saved as one fastjson string of UsageStats.
 * recordUsage loads the stored stats or starts fresh, updates the daily and total counts, and
 * writes them back.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object UsageStore {
    private val storeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val statsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveStats(stats: UsageStats) {
        val store = MMKV.mmkvWithID(storeId) ?: return
        store.encode(statsKey, JSON.toJSONString(stats))
    }

    /**
     * Returns null when the store can't be opened, nothing is stored, or parsing throws.
     */
    fun loadStats(): UsageStats? {
        val store = MMKV.mmkvWithID(storeId) ?: return null
        try {
            val json = store.decodeString(statsKey, "")
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, UsageStats::class.java)
            }
        } catch (e: Exception) {
            // Ignore
        }
        return null
    }

    fun recordUsage() {
        var stats = loadStats()
        if (stats == null) {
            stats = UsageStats()
        }

        val currentToday = stats.todayCount
        val currentTotal = stats.totalCount

        // The daily count resets to 1 when the last record is not from today. For example, today
        // 5, total 20 and a last record from yesterday give today 1 and total 21.
        if (DateUtils.isToday(stats.lastRecordTime)) {
            stats.todayCount = currentToday + 1
        } else {
            stats.todayCount = 1
        }
        stats.totalCount = currentTotal + 1
        stats.lastRecordTime = System.currentTimeMillis()

        saveStats(stats)
    }
}
