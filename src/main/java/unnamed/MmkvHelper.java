/*
 * Opens MMKV stores whose IDs may be prefixed according to the current process name. getMmkv first
 * lets initProcessPrefix compute the prefix once and cache it, then passes the prefix plus the
 * caller's ID to MMKV.mmkvWithID.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    /**
     * null means not yet computed; "" means the process name lacked the decoded marker, so IDs
     * pass through unchanged.
     */
    private static String processPrefix;

    /**
     * 获取 <code>mmkv</code> 实例，并为其 ID 添加由当前进程名得到的前缀
     */
    public static MMKV getMmkv(String mmkvId) {
        long startTime = System.currentTimeMillis();
        initProcessPrefix();
        MMKV mmkv = MMKV.mmkvWithID(processPrefix + mmkvId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    private static void initProcessPrefix() {
        long startTime = System.currentTimeMillis();
        // Once cached, the prefix is never recomputed; the check is unsynchronized, so concurrent
        // first calls may each compute it.
        if (processPrefix != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012210L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
        } else {
            // replaceAll reads its first argument as a regular expression; the result plus a
            // decoded suffix becomes the prefix.
            processPrefix = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1703748012210L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
