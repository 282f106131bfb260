/*
 * Initializes the SDK facade with a default config and runs its preInit so the WeChat service can
 * be looked up. The test then registers a response listener on that service, creates the app's
 * WXEntryActivity and hands it an auth response. It checks that the response's error code reaches
 * the listener once and that the screen finishes afterwards.
 */
package com.lantefen.dtqc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComponentRegistry;
import unnamed.FifthEntry;
import unnamed.RespHandler;
import unnamed.SdkConfig2;
import unnamed.SdkFacade;
import unnamed.SessionSettings;

/** WeChat's answer comes to the app's WXEntryActivity and goes on to the WeChat service, which the screen then leaves. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before every test; the lookup of FifthEntry in the test relies on the service that
        // the preInit below registers.
        SdkFacade.init(app, SdkConfig2.builder().build());
        // the SDK's preInit: ClassMapRegistrar registers the WeChat service and ComponentRegistry makes it
        ComponentManager.getInstance().getSdkService().preInit(app, null);
    }

    @Test
    public void answerGoesToTheWeChatService() {
        List<Integer> seen = new ArrayList<>();
        ComponentRegistry.get(FifthEntry.class).addResponseListener(new RespHandler() {
            @Override
            public void handle(SessionSettings settings) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                // Records codes in arrival order, so the single-element list checked below proves
                // exactly one delivery carrying the code unchanged.
                seen.add(resp.errCode);
            }
        });
        // A static field on the SDK's own entry activity, set before the app's screen is created;
        // being static, it stays set for later tests in the same process.
        com.yao.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // -4 is BaseResp.ErrCode.ERR_AUTH_DENIED; a value other than the field's default zero
        // shows that the code passed through rather than being reset.
        resp.errCode = -4;
        activity.onResp(resp);
        assertEquals(List.of(-4), seen);
        assertTrue(activity.isFinishing());
    }
}
