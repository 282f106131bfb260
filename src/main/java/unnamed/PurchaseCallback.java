/*
 * Handles the server's reply to a purchase order: it saves the returned expiry, decrypts the
 * payment info and hands it to the payment component for payType. The outcome comes back through
 * PurchaseFallbackCallback for payType 1 or PurchasePayCallback for payType 2, which use this
 * object's public fields to reach the caller and the manager.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class PurchaseCallback implements Response.Listener {
    public final InnerBuyManager manager;
    public final ErrorCallback errorCallback;
    /**
     * When built by purchase this is always 1 or 2, because 0 has already been mapped to 1.
     */
    public final int payType;
    public final ResultCallback<FunctionInnerBuy.PayResult> successCallback;
    public final Activity activity;

    public PurchaseCallback(
            InnerBuyManager manager,
            ErrorCallback errorCallback,
            int payType,
            ResultCallback<FunctionInnerBuy.PayResult> successCallback,
            Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // A null reply fails with code -1 before anything is saved.
        if (jsonObject == null) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String orderTunnelInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Expiry is saved before payment starts, so it is stored even if decryption fails below.
        InnerBuyManager.applyExpireTime(manager, expireTime);

        // 处理订单
        try {
            String decodedPayTunnelInfo = StringCipher.decrypt(orderTunnelInfo);
            // Platform 1 starts payment with the application context; platform 2 uses the caller's
            // activity and also passes the order id.
            if (payType == 1) {
                ComponentRegistry.get(FifthEntry.class).startPay(InnerBuyManager.getApplication(manager), decodedPayTunnelInfo,
                        new PurchaseFallbackCallback (this, orderId));
            } else if (payType == 2) {
                ComponentRegistry.get(PaymentAuthenticator.class).pay(activity, decodedPayTunnelInfo, orderId,
                        new PurchasePayCallback (this, orderId));
            }
        } catch (Exception e) {
            // Any exception while decrypting or starting payment is reported, and the caller gets
            // code -1.
            AdReporter2.reportCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
