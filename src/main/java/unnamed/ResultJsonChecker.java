/*
 * Parses a JSON string and answers whether one named field holds one expected string, serving as
 * the local check of an AbstractAdChainHandler; the elapsed time is printed only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 检查 JSON 中的指定字段是否为预期值
 */
public class ResultJsonChecker extends AbstractAdChainHandler {
    @Override
    public boolean handleLocally(Context context, String jsonData) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // optString yields an empty string for a missing field, which the isEmpty test below
            // turns into false.
            String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long end = System.currentTimeMillis();
                if (end - start > 1703748011795L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011795L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
