package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ComponentRegistry;
import unnamed.FifthEntry;
import unnamed.SdkFacade;

/**
 * Where WeChat answers a sign-in or a payment: hands the answer to the WeChat service (FifthEntry,
 * WxPayHandler) with the source the request was sent from, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Source of the pending WeChat sign-in (1 or 2), set by WxPayHandler.login. */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SdkFacade.getConfig().uploadLogs(), true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        FifthEntry entry = ComponentRegistry.get(FifthEntry.class);
        if (entry != null) {
            entry.onWxResponse(tempFrom, resp);
        }
        finish();
    }
}
