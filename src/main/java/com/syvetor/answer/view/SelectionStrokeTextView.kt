/*
 * A text view that serves as an answer option and switches its text color, border stroke color and
 * background between a default look and a correct or wrong look. onFinishInflate applies the
 * default look once inflation completes. onAnswerClick then switches to the correct or wrong look,
 * and resetAnswerState returns the view to default. Two lazily built 80 ms animators enlarge the
 * view up to 1.2x on press and shrink it back to normal size on release; each cancels the other
 * before starting, so only one of them writes scaleX and scaleY at a time.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * All six colors are parsed once at construction; Color.parseColor throws
     * IllegalArgumentException for text it does not recognize as a color, which would make
     * construction fail.
     */
    private val defaultStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val defaultTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Each of these may be null if its resource cannot be loaded, and assigning null as the
     * background clears it.
     */
    private val correctDrawable: Drawable?
    private val wrongDrawable: Drawable?
    private val defaultDrawable: Drawable?

    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    /**
     * These hold the scale captured on the first frame of the release animation, so shrinking
     * starts from wherever the press animation left off.
     */
    private var touchUpStartScaleX: Float = 0F
    private var touchUpStartScaleY: Float = 0F
    private var isStartTouchUpAnimatorInOneTouch: Boolean = false

    init {
        correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
        wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
        defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)
    }

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                // This maps progress 0..1 to scale 1.0..1.2; for example, progress 0.5 gives a
                // scale of 1.1.
                scaleX = 1 + (it.animatedValue as Float * 0.2f).toFloat()
                scaleY = 1 + (it.animatedValue as Float * 0.2f).toFloat()
            }
        }
        // A running release is stopped here so that the two animators never write scale values in
        // the same frame.
        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator?.cancel()
        }
        touchDownAnimator?.apply {
            // A press that arrives mid-animation restarts the animator from progress 0 instead of
            // letting it continue.
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1F, 0F).setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                // This animator runs from 1 to 0, so a value of exactly 1 marks the first frame,
                // and that is when the current scale is recorded.
                if (it.animatedValue as Float == 1F) {
                    // Remember the scale at which the release animation begins
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY
                }
                // This interpolates from the recorded scale back to 1; starting from 1.2, progress
                // 0.5 gives 1 + 0.2 * 0.5 = 1.1, and progress 0 gives exactly 1.
                scaleX = 1 + (touchUpStartScaleX - 1) * it.animatedValue as Float
                scaleY = 1 + (touchUpStartScaleY - 1) * it.animatedValue as Float
                StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(touchUpStartScaleX)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(it.animatedValue as Float).toString()
            }
        }
        if (touchDownAnimator != null && touchDownAnimator!!.isRunning) {
            touchDownAnimator!!.cancel()
        }
        touchUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    /**
     * This applies the correct or wrong look, and the look stays until resetAnswerState is called.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    /**
     * resetAnswerState runs after super, so the default look replaces any text color or background
     * given in layout attributes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}
