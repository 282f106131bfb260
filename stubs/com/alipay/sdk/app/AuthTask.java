// Stand-in for the Alipay SDK (com.alipay.sdk.app), which Maven Central does not serve. No Alipay is
// reachable from here: authV2 answers that the user did not sign in (resultStatus "6001", Alipay's
// "cancelled by the user"), never an auth code. Only a test's own call (answerForTest) sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** For tests only: the result map the next authV2 calls answer (null: not signed in again). */
    public static void answerForTest(Map<String, String> result) {
        answer = result;
    }
}
