/*
 * A frame that inflates the new-user tip layout into itself when it is constructed. It also
 * declares a listener interface for tip clicks, the tip being shown, and dismissal.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * 新用户相关提示的View
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }

    private val tipView: View

    init {
        LayoutInflater.from(context).apply {
            // Because attachToRoot is true, inflate returns this container itself, so tipView
            // refers to the frame rather than to the inflated layout's root.
            tipView = inflate(R.layout.gz_answer_new_user_tip, this@NewUserTipView, true)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    interface TipListener {
        fun onTipClick(view: View)
        fun onTipShow()
        fun onDismiss(selfView: View)
    }
}
