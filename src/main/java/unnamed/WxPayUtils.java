/*
 * Starts WeChat Pay through the OpenSDK and reports outcomes as (code, message) pairs. It stores
 * the caller's PayCallback in PayManager, so a later response can reach it, and clears it whenever
 * the request cannot be sent. parseResponse turns an SDK BaseResp into the same codes.
 * postPayEvent broadcasts a result as a PayEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {
    /**
     * 提交支付结果
     */
    public static void postPayEvent(int code, String message) {
        // Every subscriber registered on the default EventBus for PayEvent receives this object.
        PayEvent payEvent = new PayEvent();
        payEvent.code = code;
        payEvent.message = message;
        EventBus.getDefault().post(payEvent);
    }

    /**
     * 解析返回信息
     */
    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        // The codes are 0 for success, 1 for errCode -2, 2 for errCode -1, and 3 for any other
        // error. A response that is not a pay command also keeps code 3 and the default message.
        int code = 3;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // The SDK's own error text is preferred when it is present and non-empty.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(code, message);
    }

    /**
     * 调用微信支付
     */
    public static void pay(Activity activity, PayParams payParams, PayCallback payCallback) {
        // 微信支付
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, payParams.appId, false);
        // Clients reporting a supported API level below this fixed threshold fail at once with
        // code 3.
        if (iwxapi.getWXAppSupportAPI() >= 570425345) {
            //订阅回调，等待支付结果
            PayManager.getInstance().setCallback(payCallback);
            PayReq payReq = new PayReq();
            payReq.appId = payParams.appId;
            payReq.partnerId = payParams.partnerId;
            payReq.prepayId = payParams.prepayId;
            payReq.packageValue = payParams.packageValue;
            payReq.nonceStr = payParams.nonceStr;
            payReq.timeStamp = payParams.timeStamp;
            payReq.sign = payParams.sign;
            boolean result = iwxapi.sendReq(payReq);
            // false means the request was not dispatched. The stored callback gets code 3 and is
            // then cleared so no later response reaches it.
            if (!result) {
                PayManager.getInstance().getCallback().onResult(
                        Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            //回调提示信息
            payCallback.onResult(
                    Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            //调起微信支付失败，取消订阅
            PayManager.getInstance().setCallback(null);
            // Unlike the sendReq failure path, this path also shows a toast on the activity.
            ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
