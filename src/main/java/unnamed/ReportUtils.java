/*
 * Sends single-field user profile updates to analytics: each method builds a one-key JSON object
 * and passes it to AnalyticsHelper.uploadProfile with false as the second argument. reportFlag and
 * reportError swallow only JSONException, while the other three swallow any Exception, so a
 * failure there never reaches the caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    public static void reportFlag(boolean z) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            AnalyticsHelper.uploadProfile(jsonObject, false);
        } catch (JSONException e) {
        }
    }

    public static void reportValue(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            AnalyticsHelper.uploadProfile(jsonObject, false);
        } catch (Exception e) {
        }
    }

    public static void reportMessage(String str) {
        // Null or empty messages are skipped without any upload.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                AnalyticsHelper.uploadProfile(jsonObject, false);
            } catch (Exception e) {
            }
        }
    }

    public static void reportNetworkState() {
        String str;
        try {
            // One of three decoded values is chosen, checked in this order: the environment check
            // on the application, then whether the preference is stored and not overridden, else
            // the last value.
            if (DeviceIntegrity.isTrustedEnvironment(AppUtils4.getApplication())) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (PrefsManager.getInstance().isStoredAndNotOverridden()) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            AnalyticsHelper.uploadProfile(jsonObject, false);
        } catch (Exception e) {
        }
    }

    /**
     * There is no emptiness check here, unlike reportMessage.
     */
    public static void reportError(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            AnalyticsHelper.uploadProfile(jsonObject, false);
        } catch (JSONException e) {
        }
    }

}
