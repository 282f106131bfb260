/*
 * Passes getMmkv straight through to MmkvHelper.getMmkv with the same id and returns that MMKV
 * instance unchanged, adding only a timing check.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper2 {
    public static MMKV getMmkv(String mmkvId) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkv(mmkvId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011808L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mmkv;
    }


}
