/*
 * Draws outlined text using a second TextView whose paint is set to stroke style. That view copies
 * this view's text, layout params, bounds and measurement. It is drawn onto the same canvas just
 * before the normal filled text. Stroke color and width come from styled attributes read in the
 * constructor, with white and zero as defaults.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 带描边效果的TextView，描边由叠加在底层的TextView绘制
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var mStrokeColor: Int = Color.WHITE
    private var mStrokeWidth: Float = 0f

    var borderText: TextView? = null


    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = a.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = a.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            a.recycle()

        }
        // The border view is built from the same attributes, so it gets the same text size and
        // font; only its paint style, stroke width, color and gravity are changed.
        borderText = TextView(context, attrs, defStyleAttr)
        borderText!!.paint.style = Paint.Style.STROKE
        borderText!!.paint.strokeWidth = mStrokeWidth
        borderText!!.setTextColor(mStrokeColor)
        borderText!!.gravity = gravity

    }

    /**
     * The outline is drawn first so the filled glyphs from super.onDraw sit on top of it.
     */
    public override fun onDraw(canvas: Canvas) {
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (borderText != null) {
            borderText!!.layout(left, top, right, bottom)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copies the text again in case it reached this view without going through the setText
        // override. Measuring the border view with the same specs keeps its glyphs lined up with
        // the fill.
        if (borderText!!.text == null || borderText!!.text != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec,heightMeasureSpec)
    }

    /**
     * Changes only the outline's current color; mStrokeColor keeps the value read at construction.
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        if (borderText != null) {
            borderText!!.layoutParams = params
        }
    }
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (borderText != null) {
            borderText!!.setText(text, type)
        }
    }
}
