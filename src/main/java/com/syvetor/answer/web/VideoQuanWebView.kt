/*
 * Hosts an answer video view inside a web page and routes web callbacks, lifecycle calls and
 * touches to it. Video setup from the page may arrive before or after initView; the lock and
 * pageLoaded flag make sure the video view is attached exactly once in either order, with
 * pendingVideoInit holding the early case. Touch handling uses the disabled-area list from
 * updateTouchAreas to decide whether each gesture also goes to the video view. The web view itself
 * still gets every event.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.web.view.QuanWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.AnswerContainer
import unnamed.AnswerVideoController
import unnamed.DisplayHelper
import unnamed.EndpointConfig
import unnamed.QuanWebConfig
import unnamed.ResourcePreloader
import unnamed.StringDecoder
import unnamed.VideoAdManager

class VideoQuanWebView : QuanWebView, AnswerContainer {
    private var videoView: AnswerVideoController? = null
    private var fragment: Fragment? = null
    private var containerLayout: FrameLayout? = null

    private var hasTouchAreas = false
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    /**
     * True when the last checked point lies outside every disabled area while a video view exists
     * and is enabled; such touches are also sent to the video view.
     */
    private var touchBlocked = false
    private var videoEnabled = false

    private val lock = Any()
    private val pageLoaded = AtomicBoolean(false)
    private var pendingVideoInit: VideoInitBean? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun dispatchCallback(bean: AnswerWebCallbackBean?) {
        videoView?.onWebCallback(bean)
    }

    override fun initView() {
        containerLayout = findViewById(R.id.container_fl)
        containerLayout?.visibility = View.VISIBLE
        super.initView()
        // pageLoaded is set under the same lock that onVideoInit reads it with, so a setup bean
        // stored just before this block is picked up here rather than lost.
        synchronized(lock) {
            pageLoaded.set(true)
            val bean = pendingVideoInit
            if (bean != null) {
                attachVideoView(bean, webView)
                pendingVideoInit = null
            }
        }
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        videoView?.setAutoNextEnabled(enabled)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val rawX = ev.rawX
        val rawY = ev.rawY
        // Each new gesture recomputes touchBlocked from its down position. This also clears
        // hasTouchAreas, so the move branch below only runs for areas delivered after the down.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkDisabledArea(rawX, rawY)
        }

        // When fresh areas arrive mid-gesture, the first move is rechecked; if it now falls inside
        // a disabled area, the video view gets a cancel so it drops the gesture it was tracking.
        if (hasTouchAreas && ev.action == MotionEvent.ACTION_MOVE) {
            checkDisabledArea(rawX, rawY)
            if (!touchBlocked) {
                val now = SystemClock.uptimeMillis()
                val cancelEvent = MotionEvent.obtain(ev.downTime, now, MotionEvent.ACTION_CANCEL, rawX, rawY, 0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                videoView?.dispatchTouch(cancelEvent)
            }
        }

        if (videoView != null && touchBlocked) {
            videoView?.dispatchTouch(ev)
        }

        // The web view always receives the event, whether or not the video view also got it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        videoView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.onPause()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onVideoInit(videoInit: VideoInitBean?) {
        // Debug message that is built but never written anywhere
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(
                if (videoInit == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else JsonUtils.formatJson(JSON.toJSONString(videoInit))
            )
            .toString()
        if (videoInit == null) {
            return
        }
        // The bean is stored and its endpoint settings applied before attaching, so any of this
        // shared state is already set when the video view is built.
        VideoAdManager.getInstance().setVideoInitBean(videoInit)
        videoInit.examGroupInfo?.commonUrls?.let {
            EndpointConfig.getInstance().setSettings(it)
        }

        reportExamGroup(videoInit)

        // If the page is not ready, the bean is kept and initView attaches it later; a later call
        // before then replaces an earlier pending bean.
        synchronized(lock) {
            if (pageLoaded.get() && webView != null) {
                attachVideoView(videoInit, webView)
            } else {
                pendingVideoInit = videoInit
            }
        }
    }

    override fun onVideoEnabledChanged(enabled: Boolean?) {
        setVideoEnabled(enabled!!)
    }

    override fun onVideoFocusChanged(focused: Boolean) {
        videoView?.updateGuide(focused)
    }

    override fun onVideoMutedChanged(muted: Boolean?) {
        setVideoMuted(muted!!)
    }

    fun setVideoMuted(muted: Boolean) {
        videoView?.setGuideEnabled(muted)
    }

    override fun initWebView(config: QuanWebConfig) {
        super.initWebView(config)
        javascriptHost.addJavascriptInterface(VideoWebInterface(this))
    }

    override fun getContainerSize(): String {
        // Returns an empty string when there is no container or building the JSON fails.
        // Non-positive sizes are reported as 0, other sizes in dp.
        val container = containerView ?: return ""
        val height = container.height
        val width = container.width

        return try {
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) DisplayHelper.pxToDpRounded(height.toFloat()) else 0)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (width > 0) DisplayHelper.pxToDpRounded(width.toFloat()) else 0)
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The new list takes effect on the next down, or on the next move of a gesture already in
     * progress.
     */
    override fun updateTouchAreas(areas: List<DisableTouchAreaBean>) {
        disableTouchAreas = areas
        hasTouchAreas = true
    }

    /**
     * Bounds are exclusive and converted from dp to px per area. For example, with density 2, an
     * area x=10, w=20 spans 20 to 60 px, so x=40 is inside and unblocks, while x=20 is not.
     */
    private fun checkDisabledArea(x: Float, y: Float) {
        if (hasTouchAreas) {
            hasTouchAreas = false
        }
        touchBlocked = false

        // With no video view, or video disabled, touches stay with the web view only.
        if (videoView == null || !videoEnabled) {
            return
        }

        touchBlocked = true
        var actualTop = 0f
        var actualBottom = 0f
        for (i in disableTouchAreas.indices) {
            val disableArea = disableTouchAreas[i]

            val actualLeft = DisplayHelper.dpToPxRounded(disableArea.x)
            val actualRight = DisplayHelper.dpToPxRounded(disableArea.w) + actualLeft

            actualTop = DisplayHelper.dpToPxRounded(disableArea.y).toFloat()
            actualBottom = DisplayHelper.dpToPxRounded(disableArea.h) + actualTop

            if (x > actualLeft && x < actualRight && y > actualTop && y < actualBottom) {
                touchBlocked = false
                return
            }
        }
    }

    override fun onDestroy() {
        videoView?.onDestroy()
    }

    /**
     * Only the first exam is preloaded, and only if it has a non-empty play URL; a missing id is
     * passed as 0. Both endpoint activations run even when there is no exam group.
     */
    private fun reportExamGroup(bean: VideoInitBean) {
        bean.examGroupInfo?.let { examGroup ->
            val exams = examGroup.exams
            if (exams != null && exams.size > 0) {
                val videoUrl = exams[0]?.playUrl ?: ""
                val examId = exams[0]?.examId ?: 0
                if (videoUrl.isNotEmpty()) {
                    ResourcePreloader.getInstance().preload(videoUrl, examId)
                }
            }
        }
        EndpointConfig.getInstance().activateFirstHostPortToken()
        EndpointConfig.getInstance().activateFirstZoneRegion()
    }

    private fun attachVideoView(bean: VideoInitBean, webView: WebView) {
        videoView = AnswerVideoView(context, webView, bean)

        val height = bean.height
        // A positive height is converted from dp to px, for example 200 dp at density 3 gives 600
        // px. Zero or negative fills the parent.
        val actualHeight = if (height > 0) DisplayHelper.dpToPxRounded(height.toFloat()) else RelativeLayout.LayoutParams.MATCH_PARENT
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actualHeight)
        containerLayout?.addView(videoView as View, layoutParams)

        // Attaching turns video on, so touch checks start applying to the new view until
        // setVideoEnabled(false) is called.
        videoEnabled = true
    }
}
