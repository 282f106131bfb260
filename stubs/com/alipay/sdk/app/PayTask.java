// Stand-in for the Alipay SDK (com.alipay.sdk.app), which Maven Central does not serve. No Alipay is
// reachable from here: payV2 answers that the order was not paid (resultStatus "4000", Alipay's
// "order payment failed"), never a success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
