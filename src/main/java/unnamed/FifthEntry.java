/*
 * Contract for WeChat sign-in and payment: startPay takes a JSON string and reports its outcome to
 * a FallbackResultCallback, and WeChat's BaseResp replies come in through onWxResponse with a from
 * value.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat sign-in and pay service (WxPayHandler), found through ComponentRegistry. */
public interface FifthEntry extends AdActionListener {
    void startPay(Context context, String json, FallbackResultCallback callback);

    void onWxResponse(int from, BaseResp resp);

    void addResponseListener(RespHandler respHandler);

    void login(Context context, int tempFrom, RespHandler respHandler);

    void dispatchReport(int from, SessionSettings settings);
}
