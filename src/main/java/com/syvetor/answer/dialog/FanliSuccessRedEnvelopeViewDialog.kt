/*
 * Shows a full-screen animated dialog using the answer main layout, with a black navigation bar.
 * The dialog cannot be dismissed by the back key or by touching outside it. Setup runs in init,
 * which the AnimationDialog base supplies with its layout through getLayoutResource.
 */
package com.syvetor.answer.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
    AnimationDialog(context, R.style.drama_common_animation_dialog2) {

    public override fun getLayoutResource(): Int {
        return R.layout.gz_answer_main_fragment
    }

    public override fun init() {
        val window: Window? = this.window
        // The window is typed as nullable, so the navigation bar colour is applied only when a
        // window exists.
        if (window != null) {
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, R.color.color_000000))
        }
        // With both calls, neither the back key nor a tap outside the dialog closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("")
    public override fun onStart() {
        super.onStart()
    }
}
