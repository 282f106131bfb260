// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). There is no WeChat app on the JVM: the API
// reports no WeChat (support level 0), takes no request (sendReq answers false) and finds no WeChat answer
// in an intent. So WeChat sign-in answers "not signed in" and WeChat Pay "unpaid". Only a test's own call
// (installForTest) makes it act as an installed WeChat that takes requests; answers then come through the
// app's WXEntryActivity as IWXAPIEventHandler.onResp, the way WeChat delivers them.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    private static int supportApi;
    private static final List<BaseReq> sent = new ArrayList<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return supportApi;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (supportApi == 0) {
                    return false;
                }
                sent.add(req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }

    /** For tests only: act as an installed WeChat of this API level (0: none) and forget sent requests. */
    public static void installForTest(int wxAppSupportApi) {
        supportApi = wxAppSupportApi;
        sent.clear();
    }

    /** For tests only: the requests an installed WeChat took. */
    public static List<BaseReq> sentForTest() {
        return sent;
    }
}
