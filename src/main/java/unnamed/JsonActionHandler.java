/*
 * Parses a response string as JSON and reads one field. When that field equals a decoded command,
 * it opens the configured activity in a new task and reports the response as handled by returning
 * true. A different or empty field returns false, and so does invalid JSON or any exception while
 * starting the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonActionHandler extends AbstractAdChainHandler {

    @Override
    public boolean handleLocally(Context context, String response) {
        long start = System.currentTimeMillis();
        boolean ret = false;
        try {
            JSONObject responseJson = new JSONObject(response);
            String func = responseJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // True is returned for the matching command even when no config or activity class is
            // set and nothing is started.
            if (!TextUtils.isEmpty(func) && func.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (SdkFacade.getConfig() != null && SdkFacade.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, SdkFacade.getConfig().getActivityClass());
                    // NEW_TASK is needed because the given context may not be an Activity, and
                    // Android requires this flag to start an activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                ret = true;
            }
        } catch (Exception e) {
            // Any failure, including a JSON parse error or a refused startActivity, reports the
            // response as not handled.
            ret = false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748011795L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
