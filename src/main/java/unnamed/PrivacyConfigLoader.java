/*
 * Looks up one privacy text entry for a category and stores it in MMKV. Cheap checks run on the
 * caller's thread, while the asset read, the JSON parsing and the write run inside a task handed
 * to TaskExecutor3.executeTimed. Only the first entry whose categoryIn equals the given type is
 * written, formatted from its categoryOut and content.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    /**
     * Returns without scheduling anything when the privacy policy was rejected or configType is
     * null or empty.
     */
    public static void loadPrivacyConfig(String configType) {
        long startTime = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isPolicyRejected() ||
                TextUtils.isEmpty(configType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011895L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor3.executeTimed(() -> {
            long taskStartTime = System.currentTimeMillis();
            String readAssets2String = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing asset ends the task with nothing stored.
            if (readAssets2String == null) {
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1703748011895L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Parsing or formatting failures are caught and printed rather than thrown out of the
            // task.
            try {
                List<PrivacyConfigBean> parseArray = JSON.parseArray(readAssets2String, PrivacyConfigBean.class);
                for (PrivacyConfigBean bean : parseArray) {
                    // configType is known non-empty here, so calling equals on it cannot throw,
                    // and a null categoryIn simply fails to match.
                    if (bean != null && configType.equals(bean.categoryIn)) {
                        String formatted = String.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                bean.categoryOut, bean.content);
                        MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        formatted);
                        // Stops at the first match; later entries with the same categoryIn are
                        // ignored.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1703748011895L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011895L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
