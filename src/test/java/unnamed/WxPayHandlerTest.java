package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat service as the app finds it (ComponentRegistry, key FifthEntry as ClassMapRegistrar registers it):
 * WeChat Pay answers "not paid" without WeChat, and a WeChat answer with no payment under way reaches the
 * response listener only from source 2.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayHandlerTest {

    private Application app;
    private FifthEntry weChat;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the SDK's preInit: ClassMapRegistrar registers the WeChat service and ComponentRegistry makes it
        ComponentManager.getInstance().getSdkService().preInit(app, null);
        weChat = ComponentRegistry.get(FifthEntry.class);
    }

    @Test
    public void payWithoutWeChatAnswersNotPaid() {
        List<String> results = new ArrayList<>();
        weChat.startPay(app, "{\"appid\":\"wx1\"}", new FallbackResultCallback() {
            @Override
            public void onSuccess() {
                results.add("paid");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                results.add("error " + errorCode);
            }
        });
        assertEquals(List.of("error 2"), results);
    }

    @Test
    public void answerWithNoPaymentReachesTheListenerOnlyFromSourceTwo() {
        List<Integer> seen = new ArrayList<>();
        weChat.addResponseListener(new RespHandler() {
            @Override
            public void handle(SessionSettings settings) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                seen.add(resp.errCode);
            }
        });
        PayResp late = new PayResp();
        late.errCode = -2;
        weChat.onWxResponse(1, late);
        assertEquals(List.of(), seen);
        weChat.onWxResponse(2, late);
        assertEquals(List.of(-2), seen);
    }
}
