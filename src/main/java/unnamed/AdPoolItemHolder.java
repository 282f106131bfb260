/*
 * Wraps one bottom ad pool config item and returns it unchanged. The read is timed, and the
 * elapsed milliseconds are printed with a decoded message only when they exceed a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class AdPoolItemHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public AdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = item;
        long end = System.currentTimeMillis();
        if (end - start > 1703748011788L) {
            //耗时
            System.out.println(
                    (end - start)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
