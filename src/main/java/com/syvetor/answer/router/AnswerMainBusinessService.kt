/*
 * Registered with ARouter as the main business service, so hosts obtain it by route rather than by
 * constructing it. loadMainFragment picks one of two routed fragments based on a PrefsManager
 * check and hands the result to a caller's callback. handleConfigData copies three group strings
 * from a nested config object into the shared UserGroupTestManager singleton. checkPermission,
 * isTargetChannel and updateUsageFlag read or write other shared singletons. The resumed flag
 * follows the main page lifecycle. Most other overrides do nothing or return fixed values.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.yao.guang.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AdConfig2
import unnamed.AppUtils4
import unnamed.ChannelManager
import unnamed.FlagState
import unnamed.ImmersiveUtils
import unnamed.LabelState
import unnamed.MainBusinessConfig
import unnamed.MainPageInfo
import unnamed.PermissionListener
import unnamed.PrefsManager
import unnamed.StringDecoder
import unnamed.UsageStore

/**
 * 业务层的主路由类。提供各业务之需，亦是业务入口。
 */
@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * True from onMainResume until the next onMainPause; starts false.
     */
    private var resumed = false

    override fun attachActivity(activity: Activity?) {

    }

    /**
     * Applies the immersive settings first, then hides the status bar. exitFullScreen shows the
     * bar again and makes it transparent.
     */
    override fun enterFullScreen(activity: Activity) {
        ImmersiveUtils.applyFullScreenSettings(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun refresh() {
    }

    override fun release() {
    }

    /**
     * 通过路由创建 Fragment，并交给 listener
     */
    override fun loadMainFragment(
        activity: Activity?,
        info: MainPageInfo?,
        listener: IMainBusinessService.FragmentCallback?
    ) {
        // Both branches build a route, pass one string extra and set a boolean extra to true. If
        // the stored check holds, the extra comes from info.primaryValue; otherwise it comes from
        // info.secondaryValue. A null info or value sends "" instead.
        if (PrefsManager.getInstance().isStoredAndNotOverridden()
        ) {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    info?.primaryValue ?: ""
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as? LayoutBaseFragment ?: return
            // If navigation yields nothing or not a LayoutBaseFragment, the method returns before
            // this point, so the listener gets no call at all, not even with null.
            listener?.onFragmentCreated(fragment)
        } else {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    info?.secondaryValue ?: ""
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as? LayoutBaseFragment ?: return
            listener?.onFragmentCreated(fragment)
        }
    }

    /**
     * Always null here, so fragments reach callers only through loadMainFragment's callback.
     */
    override fun createMainFragment(info: MainPageInfo?): LayoutBaseFragment? {
        return null
    }

    override fun reset() {
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun getOptionState(): Boolean? {
        return null
    }

    override fun getSwitchState(): Boolean? {
        return null
    }

    override fun getBusinessConfig(): MainBusinessConfig? {
        return null
    }

    /**
     * A null data object or a missing nested object returns early and leaves all three groups
     * unchanged. Once the nested object exists, each absent key sets its group to "". For example,
     * an object holding only the first key fills primaryGroup and clears tertiaryGroup and
     * secondaryGroup.
     */
    override fun handleConfigData(data: JSONObject?) {
        if (data == null) return
        val userGroupJsonObject = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        UserGroupTestManager.getInstance().primaryGroup = userGroupJsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().tertiaryGroup = userGroupJsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().secondaryGroup = userGroupJsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun handleExtraData(data: JSONObject?) {
    }

    override fun onMainResume() {
        resumed = true
    }

    /**
     * The fixed answers here and below mean this service reports itself as not enabled, active,
     * supported or available, yet as allowed.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun isAllowed(): Boolean {
        return true
    }

    override fun isActive(): Boolean {
        return false
    }

    /**
     * The callback hears onRequestPermission before the request starts, and the adapter forwards
     * later results to it. When no permission is needed, it gets onPermissionGranted at once. A
     * null callback still lets the request run.
     */
    override fun checkPermission(callback: PermissionListener?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(AppUtils4.getApplication())) {
            callback?.onRequestPermission()
            AnswerCheckPermissionActivity.requestPermission(
                PermissionCallbackAdapter(callback)
            )
        } else {
            callback?.onPermissionGranted()
        }
    }

    override fun exitFullScreen(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * The base handling runs before the flag is cleared.
     */
    override fun onMainPause() {
        super.onMainPause()
        resumed = false
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun runWithCallbacks(activity: Activity?, secondary: Runnable?, tertiary: Runnable?) {

    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun getExtraInfo(): String {
        return ""
    }

    override fun canHandle(key: String?): Boolean {
        return false
    }

    /**
     * Runs the runnable at once on the calling thread, whatever the activity.
     */
    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onNewIntent(
        activity: Activity?,
        intent: Intent?
    ) {
    }

    override fun isAvailable(): Boolean {
        return false
    }

    /**
     * All three conditions must hold, and && stops at the first false one. The channel is looked
     * up only when the flag is set and the sign key has the decoded prefix.
     */
    override fun isTargetChannel(): Boolean {
        return PrefsManager.getInstance().isFlagSet() &&
                AdConfig2.signKey.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelManager.getChannel(AppUtils4.getApplication())
    }

    override fun updateLabelState(state: LabelState?) {
    }

    /**
     * Stats are read before this call records usage, so the check sees only earlier records.
     * Missing stats or a zero total leave FlagState.flag as it was, and any positive total clears
     * it.
     */
    override fun updateUsageFlag(activity: Activity?) {
        UsageStore.loadStats()?.let { stats ->
            if (stats.totalCount > 0) FlagState.flag = false
        }
        UsageStore.recordUsage()
    }

    override fun detachActivity(activity: Activity?) {
    }

    override fun onResumeChanged(resumed: Boolean) {
    }

    override fun onActivityCreated(
        activity: Activity?,
        savedInstanceState: Bundle?
    ) {
    }

    override fun init(context: Context?) {
    }
}
