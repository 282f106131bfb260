// Stand-in for the Alipay SDK (com.alipay.sdk.app), which Maven Central does not serve. No Alipay is
// reachable from here: payV2 answers that the order was not paid (resultStatus "4000", Alipay's
// "order payment failed"), never a success. Only a test's own call (answerForTest) sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** For tests only: the result map the next payV2 calls answer (null: not paid again). */
    public static void answerForTest(Map<String, String> result) {
        answer = result;
    }
}
