package com.syvetor.basis.wx;

/**
 * The app's WeChat callback screen (base of com.lantefen.dtqc.wxapi.WXEntryActivity, the class WeChat
 * starts in the app's package): WeChat's answers go to the SDK's WeChat service.
 */
public class WXEntryActivity extends com.yao.guang.pack.activity.WXEntryActivity {
}
