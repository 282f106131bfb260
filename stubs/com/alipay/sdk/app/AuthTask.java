// Stand-in for the Alipay SDK (com.alipay.sdk.app), which Maven Central does not serve. No Alipay is
// reachable from here: authV2 answers that the user did not sign in (resultStatus "6001", Alipay's
// "cancelled by the user"), never an auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
