/*
 * Plays a sequence of quiz videos under a two-option answer overlay and reports each answer to a
 * WebView. Exams from a VideoInitBean go into a queue. currentExam is bound to the overlay while
 * nextExam is preloaded. When a clip finishes, the stage field decides what plays next: the
 * question clip, then a repeating follow-up clip, then a correct or wrong clip after a tap. Moving
 * to the next exam needs two things, the result clip finishing and onWebCallback delivering data;
 * whichever comes second triggers the advance under syncLock.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AnswerVideoController
import unnamed.ApiInitializer
import unnamed.DebugConfig
import unnamed.ExamGroupJsBridge
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.render.TextureRenderViewFactory
import unnamed.ResourcePreloader
import unnamed.VideoAdManager
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.MyVideoView

/**
 * Only the constructor taking a WebView and VideoInitBean builds the player, cover and overlay.
 * With the inflation constructors those stay null, and every null-safe call on them does nothing.
 */
class AnswerVideoView : FrameLayout, AnswerVideoController, BaseVideoView.OnStateChangeListener,
    MyVideoView.OnStartListener, View.OnClickListener {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Order matters: inject creates the views that initExams then fills through bindExam.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(context) {
        inject(webView)
        initExams(videoInitBean)
    }

    /**
     * Stage arithmetic elsewhere relies on these values: STAGE_QUESTION + 1 is STAGE_INTRO (2), +
     * 2 is STAGE_REPLAY (3) and + 3 is STAGE_WAIT (4).
     */
    companion object {
        const val STAGE_DEFAULT = 6
        const val STAGE_QUESTION = 1
        const val STAGE_INTRO = 2
        const val STAGE_REPLAY = 3
        const val STAGE_WAIT = 4
        const val STAGE_ENDED = 5

    }

    private var webView: WebView? = null
    private var videoView: MyVideoView<AbstractPlayer>? = null
    private var coverImage: ImageView? = null
    private var selectionLayout: View? = null

    /**
     * Each lazy lookup keeps its first result, so it must first be read after
     * inflateSelectionLayout has set selectionLayout; a read before that would cache null for
     * good.
     */
    private val questionContainer by lazy {
        selectionLayout?.findViewById<View>(R.id.card_view)
    }

    private val questionNumView by lazy {
        selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_number_tv)
    }

    private val questionContentView by lazy {
        selectionLayout?.findViewById<CustomStrokeTextView>(R.id.question_content_tv)
    }

    private val selection1View by lazy {
        selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }

    private val selection2View by lazy {
        selectionLayout?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }
    private val selection1RedPocketIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }
    private val selection2RedPocketIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }
    private val selection1FingerLightIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }

    private val selection1FingerIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }

    private val selection2FingerLightIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }

    private val selection2FingerIv by lazy {
        selectionLayout?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    /**
     * currentExam is the exam on screen and nextExam the one being preloaded; previousExam only
     * records the old currentExam on each advance.
     */
    private var previousExam: ExamGroupDto.Exam? = null
    private var currentExam: ExamGroupDto.Exam? = null
    private var nextExam: ExamGroupDto.Exam? = null

    /**
     * Holds exams not yet shown; filled from the init bean and appended to by onWebCallback.
     */
    private val examQueue = LinkedBlockingQueue<ExamGroupDto.Exam>()

    private var idleTimer: Observable<Long>? = null //默认60秒后执行
    private var idleDisposable: Disposable? = null
    private var autoNextTimer: Observable<Long>? = null //默认30秒后执行
    private var autoNextDisposable: Disposable? = null
    private var autoNextEnabled = true // 是否自动切换
    private var guideEnabled = true //引导，默认开启，可关闭
    private var guideVisible = false
    /**
     * Holds the STAGE_ value of the clip now loading and picks the branch in handleVideoCompleted;
     * it stays 0 until the first loadVideo.
     */
    private var stage = 0 //视频播放阶段
    /**
     * Set by onPause so that a clip reaching the playing state afterwards is paused at once.
     */
    private var paused = false
    /**
     * Blocks further taps and the guide until advanceToNextExam clears it.
     */
    private var answered = false
    private var redPocketEnabled = false
    private var redPocketIcon: Drawable? = null
    /**
     * videoDone and dataLoaded form a two-sided handshake: the finished result clip sets one,
     * onWebCallback sets the other, and whichever call sees both true advances. pendingAdvance
     * marks a given answer so that setAutoNextEnabled(true) advances instead of replaying the
     * question.
     */
    private var videoDone = AtomicBoolean(false)
    private var dataLoaded = AtomicBoolean(false)
    private var pendingAdvance = AtomicBoolean(false)
    private val syncLock = Any()


    /**
     * Player and cover are added first, so the overlay added afterwards is drawn above them.
     */
    private fun inject(androidWebView: WebView) {
        webView = androidWebView
        setupVideoViews() //添加视频播放器
        inflateSelectionLayout() //添加选项容器
    }

    /**
     * If the bean has no exams, the queue is left as it was rather than cleared. Example with
     * exams [A, B, C]: currentExam is A, nextExam is B and B's video is preloaded, and C stays
     * queued. nextExam is only taken when a currentExam exists.
     */
    private fun initExams(api: VideoInitBean) {
        api.examGroupInfo?.let { groupInfo ->
            if (!groupInfo.exams.isNullOrEmpty()) {
                examQueue.clear()
                examQueue.addAll(groupInfo.exams)
            }
        }
        // 初始化头部的(currentExam)，和尾巴上的(nextExam)
        currentExam = examQueue.poll()
        currentExam?.let { exam ->
            nextExam = examQueue.poll()
            nextExam?.let { next ->
                if (!next.playUrl.isNullOrEmpty()) {
                    ResourcePreloader.getInstance().preload(next.playUrl, next.examId)
                }
            }
        }
        ApiInitializer.instance.activateAll()
        currentExam?.let { exam -> bindExam(exam) }
    }

    /** 刷新题目 */
    private fun bindExam(exam: ExamGroupDto.Exam) {
        // The counter shows the correct-answer total held by VideoAdManager, not the exam's
        // position.
        questionNumView?.text = (VideoAdManager.getInstance().correctTotal).toString()
        questionContentView?.text = exam.question ?: ""
        var selection1Wrong = false
        exam.answerOptions?.let { options ->
            if (options.size >= 2) {
                // Randomly swaps which option goes on top. Example: bothNumber 1 puts options[1]
                // in slot 1 and options[0] in slot 2, and selection1Wrong is true when options[1]
                // is not correct. With fewer than two options the texts stay unchanged and
                // selection1Wrong stays false.
                val bothNumber = (0..1).random()
                selection1View?.text = options[bothNumber].answerName
                selection2View?.text = options[if (bothNumber==0)1 else 0].answerName
                selection1Wrong =!options[bothNumber].correct
            }
        }

        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()
// 红包逻辑
        if (VideoAdManager.getInstance().isGameTypeTwo()) {
            redPocketEnabled = true
            if (redPocketIcon == null) {
                redPocketIcon = AppCompatResources.getDrawable(context,R.drawable.gz_answer_red_pocket_icon)
            }
            // The red pocket icon goes on whichever slot holds the correct option. When
            // selection1Wrong is false, including the fewer-than-two-options case, that is slot 1.
            if (!selection1Wrong) {
                selection2RedPocketIv?.visibility = GONE
                selection1RedPocketIv?.let { icon ->
                    icon.visibility = VISIBLE
                    // The icon is loaded only while the view has no drawable, so an image loaded
                    // for an earlier exam is kept. The bundled red pocket drawable is shown if the
                    // ad icon URL fails.
                    if (icon.drawable == null) {
                        Glide.with(icon.context)
                            .load(VideoAdManager.getInstance().adIconUrl)
                            .override(icon.width,icon.height)
                            .error(redPocketIcon)
                            .into(icon)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = GONE
                selection2RedPocketIv?.let { icon ->
                    icon.visibility = VISIBLE
                    if (icon.drawable == null) {
                        Glide.with(icon.context)
                            .load(VideoAdManager.getInstance().adIconUrl)
                            .override(icon.width,icon.height)
                            .error(redPocketIcon)
                            .into(icon)
                    }
                }
            }
        } else {
            redPocketEnabled = false
            selection1RedPocketIv?.visibility = GONE
            selection2RedPocketIv?.visibility = GONE
        }

        // 平移动画（题目容器进入效果）
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
        }
        slideAnimation?.duration = 500
        questionContainer?.startAnimation(slideAnimation)
    }

    /**
     * After 60 seconds, replays the current question on the main thread. Any running countdown is
     * disposed first, so a second call restarts the full 60 seconds.
     */
    private fun startIdleCountdown() {
        if (idleTimer == null) {
            idleTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        idleDisposable?.dispose()
        idleDisposable = idleTimer?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                showCurrentExamTip()
            }
    }

    private fun cancelIdleCountdown() {
        idleDisposable?.dispose()
    }

    /**
     * Replays the question clip at STAGE_QUESTION, which also pushes group data to the WebView and
     * restarts the 30 second guide countdown. Does nothing if the exam has no playUrl.
     */
    private fun showCurrentExamTip() {
        currentExam?.let { exam ->
            if (!exam.playUrl.isNullOrEmpty()) {
                loadVideo(exam.playUrl, STAGE_QUESTION, exam)
            }
        }
    }

    private fun showCoverImage() {
        coverImage?.visibility = VISIBLE
    }

    private fun hideCover() {
        coverImage?.visibility = GONE
    }

    /**
     * 开始加载视频，视频的封套开始展示
     */
    private fun loadVideo(url: String, nextStage: Int, exam: ExamGroupDto.Exam? = null) {
        // Checked before anything changes, so a repeat of the clip already loaded replays in place
        // without showing the cover.
        val same = videoView?.getCurrentUrl() == url
        stage = nextStage
        // 题目视频取本地路径，其余取缓存路径
        val tempPath: String
        // Question clips take their path from getLocalPath and every other stage from
        // removeAndGetPath. The lookup runs even when the URL is the same and replay is used
        // instead.
        if (nextStage == STAGE_QUESTION) {
            tempPath = ResourcePreloader.getInstance().getLocalPath(url)
        }else{
            tempPath = ResourcePreloader.getInstance().removeAndGetPath(url)
        }
        if (same) {
            videoView?.replay(true)
        } else {
            showCoverImage()
            // The cover stays up until onPlayStateChanged sees STATE_PLAYING and hides it.
            videoView?.play(tempPath,url) //可本地，可缓存（缓存命中），可远程
        }

        // Only question clips notify the WebView and arm the guide countdown; result and follow-up
        // clips do neither.
        if (nextStage == STAGE_QUESTION) {
            ExamGroupJsBridge.pushGroupData(webView, exam,redPocketEnabled)
            startAutoNextCountdown()
        }
    }

    /**
     * After 30 seconds, shows the finger guide unless the user has answered or auto advance was
     * turned off in the meantime. Restarting disposes the previous subscription.
     */
    private fun startAutoNextCountdown() {
        if (autoNextTimer == null) {
            autoNextTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        autoNextDisposable?.dispose()
        autoNextDisposable = autoNextTimer?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                //执行过程中已作答则不生效
                if (!answered && autoNextEnabled) {
                    updateGuide(true)
                }
            }
    }

    private fun cancelAutoNextCountdown() {
        autoNextDisposable?.dispose()
    }

    /**
     * index is the tapped slot, 0 or 1, and picks which view to mark. chosenIndex is the position
     * of the matching name in answerOptions, so with shuffled slots the two can differ. Example:
     * options [X, Y] with Y in slot 0; tapping slot 0 gives index 0 and chosenIndex 1.
     */
    private fun checkAnswer(index: Int, chosen: String) {
        // 如果已经作答，直接忽略
        if (answered) return
        currentExam?.apply {
            // 检查答案是否正确
            var correctAnswer = ""
            var chosenIndex = 0
            if (answerOptions.isNullOrEmpty()){
                return
            }
            // Set before the guide check so that a second tap is ignored while this one is
            // handled.
            answered = true
            answerOptions?.forEachIndexed { i, opt ->
                if (opt.answerName == chosen) chosenIndex = i
                // If several options are correct, the last one's name is kept.
                if (opt.correct) correctAnswer = opt.answerName
            }

            // 关闭引导时只上报进度
            if (!guideEnabled) {
                ExamGroupJsBridge.pushGroupProgress(webView, this, chosenIndex, false,redPocketEnabled,guideVisible)
                answered = false
                return
            }

            // 使用当前exam和chosenIndex
            val isCorrect = correctAnswer == chosen

            when (index) {
                0 -> selection1View?.onAnswerClick(isCorrect)
                else -> selection2View?.onAnswerClick(isCorrect)
            }

            // A correct answer plays the correct clip at stage 3 (STAGE_REPLAY) and a wrong one
            // plays the wrong clip at stage 4 (STAGE_WAIT). Both end in the advance handshake in
            // handleVideoCompleted.
            if (isCorrect) {
                // 答对了，play correct
                loadVideo(ApiInitializer.instance.correctTotalUrl(), STAGE_QUESTION + 2)
            } else {
                // 答错了，show try again
                loadVideo(ApiInitializer.instance.wrongTotalUrl(), STAGE_QUESTION + 3)
            }
            // 调用 JS 进度回调，告知WebView进度信息
            ExamGroupJsBridge.pushGroupProgress(webView, currentExam, chosenIndex, answered,redPocketEnabled,guideVisible)
            // Lets setAutoNextEnabled(true) advance rather than replay the question. The idle
            // countdown is cancelled so it cannot reload the question over the result clip, and
            // hideGuide also stops the 30 second countdown.
            pendingAdvance.set(true)
            cancelIdleCountdown()
            hideGuide() //选中隐藏引导
        }
    }

    /**
     * Clears the handshake flags and answered first so the next exam starts fresh. If nextExam is
     * null, it is taken from the queue now; this happens when the queue was empty at the last
     * advance and onWebCallback has since appended exams. When the queue is exhausted, currentExam
     * becomes null and nothing is bound or played.
     */
    private fun advanceToNextExam() {
        videoDone.set(false)
        dataLoaded.set(false)
        pendingAdvance.set(false)
        answered = false
        previousExam = currentExam
        if (nextExam == null) {
            nextExam = examQueue.poll()
        }
        currentExam = nextExam
        nextExam = examQueue.poll()

        currentExam?.let { exam ->
            bindExam(exam)
            // With auto advance off, the new exam is bound but its video waits until
            // setAutoNextEnabled(true) calls showCurrentExamTip.
            if (!exam.playUrl.isNullOrEmpty() && autoNextEnabled) {
                loadVideo(exam.playUrl, STAGE_QUESTION,exam)
            }
        }
        nextExam?.let { exam ->
            if (!exam.playUrl.isNullOrEmpty()) {
                ResourcePreloader.getInstance().preload(exam.playUrl, exam.examId)
            }
        }
    }

    /**
     * Cancels only the idle countdown. The 30 second guide countdown keeps running and checks
     * autoNextEnabled itself when it fires.
     */
    private fun pauseVideo() {
        cancelIdleCountdown()
        videoView?.pause()
    }

    /**
     * Resuming does not restart the idle countdown that pauseVideo cancelled.
     */
    private fun resumeVideoIfAllowed() {
        if (autoNextEnabled) {
            videoView?.resume()
        }
    }

    override fun onVideoStart() {
    }

    override fun onVideoReset() {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PLAYING -> {
                // Handles a clip that starts after onPause: it is paused as soon as it plays, and
                // the cover stays visible.
                if (paused) {
                    pauseVideo()
                } else {
                    hideCover()
                }
            }
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                handleVideoCompleted()
            }
        }
    }

    override fun onPause() {
        paused = true;pauseVideo()
    }

    override fun onResume() {
        paused = false;resumeVideoIfAllowed()
    }

    /**
     * Releases the player and drops the WebView reference; the timers and animators are left as
     * they are.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.release()
        webView = null
    }

    /**
     * 视频播放完毕，进入下一个视频，进入下一个题目
     */
    private fun handleVideoCompleted() {
        // Follows the stage chain. When a question ends, the nextUrl clip plays at STAGE_INTRO and
        // the 60 second idle countdown starts. When an intro ends, the same nextUrl loads at
        // STAGE_INTRO and replays in place, so it repeats until an answer or the idle replay. When
        // a result clip ends, videoDone is set and the view advances only if web data has arrived.
        when(stage){
            STAGE_QUESTION->{ //问题完毕
                loadVideo(ApiInitializer.instance.nextUrl(), STAGE_QUESTION + 1)
                startIdleCountdown()
            }
            STAGE_INTRO->{//简介完毕
                loadVideo(ApiInitializer.instance.nextUrl(), STAGE_QUESTION + 1)
            }
            STAGE_REPLAY,STAGE_WAIT->{ //重复播放和等待完毕
                // Shares the lock with onWebCallback, so whichever of the two runs second sees the
                // other flag already set and performs the advance.
                synchronized(syncLock) {
                    videoDone.set(true)
                    if (dataLoaded.get()) {
                        advanceToNextExam()
                    }
                }
            }
        }
    }

    /**
     * Sets the player library's shared configuration before the view is created: Android
     * MediaPlayer, a texture render view, and logging tied to DebugConfig.
     */
    private fun setupVideoViews() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )
        videoView = MyVideoView(context)
        videoView?.apply {
            setScreenScaleType(6)
            setLooping(false)
            addOnStateChangeListener(this@AnswerVideoView)
            setOnStartListener(this@AnswerVideoView)
        }
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions. The cover is added after the
        // player so it is drawn on top.
        addView(videoView, LayoutParams(-1, -1))

        coverImage = ImageView(context)
        coverImage?.scaleType = ImageView.ScaleType.CENTER_CROP
        coverImage?.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(coverImage, LayoutParams(-1, -1))
    }

    private fun inflateSelectionLayout() {
        // Inflated without attaching so it can be added with full-size params. The selection1View
        // read just below is the first access of the lazy lookups, right after selectionLayout is
        // set.
        selectionLayout =
            LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(selectionLayout, LayoutParams(-1, -1))
    }

    /**
     * Updates the totals the overlay counter reads, appends the non-null exams to the queue, then
     * completes its half of the handshake. The counter itself changes only at the next bindExam. A
     * null result changes nothing, so dataLoaded stays false.
     */
    override fun onWebCallback(result: AnswerWebCallbackBean?) {
        result?.let {
            VideoAdManager.getInstance().setAnswerExamTotal(it.answerExamTotal)
            VideoAdManager.getInstance().correctTotal = it.correctTotal
            it.exams?.let { it1 ->
                if (it1.isNotEmpty()) {
                    it1.forEach { exam ->
                        if (exam != null) {
                            examQueue.offer(exam)
                        }
                    }
                }
            }
            synchronized(syncLock) {
                dataLoaded.set(true)
                if (videoDone.get()) {
                    advanceToNextExam()
                }
            }
        }

    }

    /**
     * Returns early while the guide is off, an answer has been given, or either animation is still
     * running, so repeated calls do not restart it.
     */
    override fun updateGuide(startGuide: Boolean) {
        if (!guideEnabled || answered) {
            //引导被关闭或者已回答关闭
            return
        }
        // 引导动画正在运行时不重复启动
        if (fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
            return
        }
        if (startGuide) {
            // 展示引导
            currentExam?.let { currentExam ->
                if (currentExam.answerOptions.isNullOrEmpty()) {
                    return
                }
                // Finds the first correct option and maps it to a slot by comparing its name with
                // slot 1's text: a match gives 0, anything else gives 1. If no option is marked
                // correct, slot 0 is used.
                var correctIndex = 0
                val firstAnswer = (selection1View?.text ?: "").toString()
                for (answerOption in currentExam.answerOptions) {
                    if (answerOption.correct) {
                        if (firstAnswer==answerOption.answerName){
                            correctIndex=0
                        }else{
                            correctIndex=1
                        }
                        break
                    }
                }
                showFingerGuide(correctIndex)
            }
        } else {
            hideGuide()
        }
    }

    /**
     * Enabling advances when an answer is pending and web data has arrived, without checking
     * videoDone. If an answer is pending but no data has arrived, nothing happens here, and
     * onWebCallback later advances only if videoDone is set. With no pending answer, the question
     * clip replays. Disabling pauses the video.
     */
    override fun setAutoNextEnabled(enabled: Boolean) {
        autoNextEnabled = enabled
        if (enabled) {
            if (pendingAdvance.get()) {
                synchronized(syncLock) {
                    if (dataLoaded.get()) {
                        advanceToNextExam()
                    }
                }
            } else {
                showCurrentExamTip()
            }
        } else {
            pauseVideo()
        }
    }

    override fun setGuideEnabled(enabled: Boolean) {
        guideEnabled = enabled
    }

    /**
     * Hands the event to FrameLayout's dispatchTouchEvent, so taps reach the overlay views and
     * their click listeners.
     */
    override fun dispatchTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     * Passes the tapped slot and its shown text; checkAnswer matches that text against the answer
     * names.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.selection_1_stv -> checkAnswer(0, (selection1View?.text ?: "").toString())
                R.id.selection_2_stv -> checkAnswer(1, (selection2View?.text ?: "").toString())
            }
        }
    }

    /**
     * Each of these is created on first use and reused for every exam or guide.
     */
    private var slideAnimation: Animation? = null //动画对象-题目进入动画
    private var fingerAnimator: AnimatorSet? = null
    private var lightAnimator: AnimatorSet? = null

    /**
     * Both animator sets are loaded once and retargeted to the chosen slot's light and finger
     * images each time. rightIndex 0 uses the slot 1 images; any other value uses slot 2.
     */
    private fun showFingerGuide(rightIndex: Int) {
        // 准备好手指动画
        guideVisible = true
        if (fingerAnimator == null) {
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        // 准备好手指光效动画
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (rightIndex == 0) {
            selection1FingerLightIv?.visibility = VISIBLE
            selection1FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = VISIBLE
            selection2FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    /**
     * Always clears guideVisible and stops the 30 second countdown, but hides the images only if
     * an animator has started. Both sets are created together in showFingerGuide, so when either
     * reports started, both exist for the cancel calls.
     */
    private fun hideGuide() {
        guideVisible = false
        cancelAutoNextCountdown()
        if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
            fingerAnimator!!.cancel()
            lightAnimator!!.cancel()
            selection1FingerLightIv?.visibility = GONE
            selection1FingerIv?.visibility = GONE
            selection2FingerLightIv?.visibility =
                GONE
            selection2FingerIv?.visibility = GONE
        }
    }
}
