/*
 * Reward-video ad task that passes every constructor argument unchanged to RewardVideoAdapter2 and
 * only fixes the ad source type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */
public class RewardVideoTask extends RewardVideoAdapter2 {

    public RewardVideoTask(Context context, AdSwitchController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdSlotState state, String code) {
        super(context, controller, positionConfigItem, listener, state, code);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always REWARD_VIDEO, so code that branches on the source type treats this task as a
        // reward video.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if (end - start > 1703748012004L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
