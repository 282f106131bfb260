package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.PermissionListener

/**
 * Hands the permission screen's outcome on to the business service's listener: allowed is granted;
 * the listener has no event for a refusal.
 */
class PermissionCallbackAdapter(private val listener: PermissionListener?) :
    AnswerCheckPermissionActivity.AnswerPermissionCallback {

    override fun onAllowed() {
        listener?.onPermissionGranted()
    }

    override fun onRejected() {
    }
}
