/*
 * Sends exam state into a WebView by converting an ExamGroupDto.Exam with fastjson, wrapping the
 * params object in a JavaScript call string and loading it. The two push methods share this
 * singleton's two vars. pushGroupData records the last playUrl and stamps the time whenever
 * playUrl changes, and pushGroupProgress adds the milliseconds elapsed since that stamp. Until
 * pushGroupData has seen a change, the stamp stays 0 and progress pushes omit the elapsed value.
 * Neither field is guarded by any lock.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamGroupJsBridge {
    private var lastUpdateMillis: Long = 0L
    private var lastGroupName: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())

    // ── JS Bridge ────────────────────────────────────────────────────────────

    fun pushGroupData(webView: WebView?, exam: ExamGroupDto.Exam?, isTop: Boolean) {
        // With either argument null, nothing is sent and no shared state changes.
        if (webView == null || exam == null) {
            lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            return
        }
        // A null playUrl compares as an empty string, so with lastGroupName "a", null gives
        // isSameGroup false and resets the stamp, yet lastGroupName stays "a" below.
        val newGroup = exam.playUrl ?: ""
        val isSameGroup = newGroup == lastGroupName
        if (!isSameGroup) {
            lastUpdateMillis = System.currentTimeMillis()
        }
        try {
            val params = JSONObject()
            val examObj = JSON.toJSON(exam)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), examObj)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), isTop)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), isSameGroup)
            // The closing parenthesis ends the call whose argument is the JSON text of params.
            val js = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + params + ")"
            webView.loadUrl(js)
            SensorsDataAutoTrackHelper.loadUrl2(webView, js)
            logJsonObject(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Stored only after sending, so isSameGroup above compares with the previous group, and a
        // null or empty playUrl keeps the old name.
        exam.playUrl?.let {
            if (it.isNotEmpty()) lastGroupName = it
        }
    }

    fun pushGroupProgress(
        webView: WebView?,
        exam: ExamGroupDto.Exam?,
        progress: Int,
        isExam: Boolean,
        isRefresh: Boolean,
        isClick: Boolean
    ) {
        if (webView == null || exam == null) {
            lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            lIIl.iIiil1(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val params = JSONObject()
            val examObj = JSON.toJSON(exam)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), examObj)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), progress)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), isExam)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), isRefresh)
            params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), isClick)
            // Example: the group changed at 1000 ms and progress is pushed at 4500 ms, so 3500 is
            // added.
            if (lastUpdateMillis > 0) {
                val springMillis = System.currentTimeMillis() - lastUpdateMillis
                params.put(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), springMillis)
            }
            val js = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + params + ")"
            webView.loadUrl(js)
            SensorsDataAutoTrackHelper.loadUrl2(webView, js)
            logJsonObject(lIIl.iIiil1(byteArrayOf(), byteArrayOf()), params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logJsonObject(title: String, jsonObject: JSONObject) {
        lIIl.iIiil1(byteArrayOf(), byteArrayOf())
        val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + title +
            JsonUtils.formatJson(jsonObject.toJSONString())
    }
}
