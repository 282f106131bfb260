/*
 * Merges a map of query parameters into a URL. Keys that already carry a non-empty value in the
 * URL are rewritten in place by a regex replacement, and the remaining keys are appended through
 * Uri.Builder. replaceParamValue is used only by appendParams.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParams {

    /**
     * Returns url unchanged when url or key is empty. key and value are placed unescaped into
     * regex and replacement syntax.
     */
    private static String replaceParamValue(String url, String key, String value) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011808L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> restParams = new HashMap<>();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            // Checks against the URL as originally parsed. A key present with an empty value
            // counts as missing and is appended, so "a?x=&y=1" with {x: "2"} becomes
            // "a?x=&y=1&x=2".
            String param = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(param)) {
                restParams.put(key, entry.getValue());
            } else {
                // Parameter already present in the URL: replace its value in place
                url = replaceParamValue(url, key, entry.getValue());
            }
        }

        if (restParams.size() > 0) {
            // Reparses url so any in-place replacements are kept. Appended order follows HashMap
            // iteration, which is unspecified.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : restParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }

        long dur= System.currentTimeMillis() - startTime;
        if (dur > 1703748011808L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

}
