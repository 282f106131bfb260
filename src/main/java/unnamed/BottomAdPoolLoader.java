/*
 * Parses a JSON string into a BottomAdPoolConfig, passes it to an optional callback, then times
 * the whole step.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(ResultCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; parsing still runs.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Cost covers parsing plus the callback's own work.
        long cost = System.currentTimeMillis() - start;
        // Prints the elapsed time only when it exceeds the fixed threshold
        if (cost > 1703748011721L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
