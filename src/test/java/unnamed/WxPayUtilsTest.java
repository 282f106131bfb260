/*
 * Drives WxPayUtils.pay through the WXAPIFactory test hooks and checks two things: what reaches a
 * recording PayCallback, and what PayManager keeps as its waiting callback. parseResponse is
 * checked on its own, with PayResp objects built by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Direct WeChat Pay: without WeChat the payment fails at once; WeChat's answer codes map to the pay codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxPayUtilsTest {

    /**
     * Each callback call is added as a string, so one list comparison checks both which callback
     * fired and that nothing fired twice.
     */
    private final List<String> results = new ArrayList<>();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess() {
            results.add("paid");
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            results.add("error " + errorCode);
        }
    };

    /**
     * Undoes the WeChat install and drops the callback held by the PayManager singleton, so no
     * test sees another test's install or waiting callback.
     */
    @After
    public void tearDown() {
        WXAPIFactory.installForTest(0);
        PayManager.getInstance().setCallback(null);
    }

    @Test
    public void withoutWeChatThePaymentFailsWithCodeThree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WxPayUtils.pay(activity, new PayParams(), callback);
        assertEquals(List.of("error 3"), results);
        // A payment that fails at once leaves no callback waiting in PayManager.
        assertNull(PayManager.getInstance().getCallback());
    }

    @Test
    public void weChatTakingTheOrderLeavesTheCallbackWaiting() {
        // Installs WeChat through the test hook with the value given, so pay hands the order over
        // instead of failing.
        WXAPIFactory.installForTest(570425345);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayParams params = new PayParams();
        params.prepayId = "wx-prepay";
        WxPayUtils.pay(activity, params, callback);
        // Nothing is reported yet: the callback waits in PayManager for WeChat's answer, and
        // exactly one request has been sent.
        assertEquals(List.of(), results);
        assertEquals(callback, PayManager.getInstance().getCallback());
        assertEquals(1, WXAPIFactory.sentForTest().size());
    }

    @Test
    public void answerCodesMapToPayCodes() {
        // parseResponse gives a pair whose first value is the pay code and whose second is the
        // message; WeChat's 0 maps to 0, -1 to 2 and -2 to 1.
        assertEquals(0, (int) WxPayUtils.parseResponse(resp(0)).first);
        assertEquals(2, (int) WxPayUtils.parseResponse(resp(-1)).first);
        assertEquals(1, (int) WxPayUtils.parseResponse(resp(-2)).first);
        // Any other code, such as -5, maps to 3 and carries WeChat's errStr as the message.
        PayResp other = resp(-5);
        other.errStr = "busy";
        assertEquals("busy", WxPayUtils.parseResponse(other).second);
        assertEquals(3, (int) WxPayUtils.parseResponse(other).first);
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
