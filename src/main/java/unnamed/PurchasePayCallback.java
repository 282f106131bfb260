/*
 * Forwards the pay outcome for platform 2 to the caller, reporting it and recording an event with
 * the order id; success is recorded as code 200 with an empty message.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public class PurchasePayCallback implements PayCallback {
    public final PurchaseCallback parent;
    public final String orderId;
    
    public PurchasePayCallback(PurchaseCallback parent, String orderId) {
        this.parent = parent;
        this.orderId = orderId;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The error code and message from the payment component go to the caller unchanged.
        AdReporter2.reportCode (errorCode, errorMsg);
        parent.errorCallback.onError(new ServerErrorInfo(errorCode, errorMsg));
        InnerBuyManager.recordEvent(parent.manager, orderId, parent.payType, errorCode, errorMsg);
    }

    @Override
    public void onSuccess() {
        AdReporter2.reportEvent (orderId);

        FunctionInnerBuy.PayResult resultInfo = new FunctionInnerBuy.PayResult();
        resultInfo.setOrderId (orderId);
        parent.successCallback.onSuccess (resultInfo);
        InnerBuyManager.recordEvent (parent.manager, orderId, parent.payType, 200, "");
    }
}
