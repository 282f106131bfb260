/*
 * Turns a JSON string into a launch of an in-app web activity. It returns true once the activity
 * start is issued and false when the payload does not apply or anything throws. The payload must
 * carry a type equal to one expected value and a nested object. Fields of that object are copied
 * one by one into Intent extras, each with its own default. The whole object is then also passed
 * to LinkDispatcher before the activity class is set and the intent is started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebIntentLauncher extends AbstractAdChainHandler {

    @Override
    public boolean handleLocally(Context context, String data) {

        long t1 = System.currentTimeMillis();
        JSONObject jsonObject;
        Intent intent;
        try {
            // Malformed JSON throws a JSONException here, which the catch below turns into false.
            jsonObject = new JSONObject(data);

            String extra_type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject extra_value = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optString returns an empty string for an absent key, so a missing type is rejected
            // along with a wrong type. optJSONObject returns null when the value is absent or not
            // an object.
            if (TextUtils.isEmpty(extra_type) || !extra_type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || extra_value == null) {
                long spend = System.currentTimeMillis() - t1;
                if (spend > 1703748011795L) {
                    System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // optInt yields 0 when the key is absent or not numeric.
            int instant = extra_value.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), instant);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The URL is read once and reused in three places: this extra, a second extra after
            // name and pkg, and LinkDispatcher.addExtras.
            String url = extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // Each boolean extra carries its own default, true or false, used when the key is
            // missing. String extras fall back to an empty string.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            String name = extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String pkg = extra_value.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Without it, starting an activity from a
            // context that is not an Activity throws, and the catch would return false.
            intent.setFlags(268435456);
            // No default is given here, so optBoolean returns false when the key is absent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra_value.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The nested object goes to LinkDispatcher only after every single extra is set, so
            // anything it adds is applied after those extras.
            LinkDispatcher.putJsonExtra(intent, extra_value);
            LinkDispatcher.addExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // An explicit target class, so the intent does not depend on action matching.
            intent.setClass(context, YGSdkWebActivity.class);
            // If the start fails, for example because the activity cannot be found, it throws and
            // the catch returns false.
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            long spend = System.currentTimeMillis() - t1;
            if (spend > 1703748011795L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long spend = System.currentTimeMillis() - t1;
        if (spend > 1703748011795L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after startActivity returned without throwing.
        return true;

    }
}
