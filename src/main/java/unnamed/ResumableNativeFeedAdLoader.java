/*
 * Native feed loader whose showAd only renders the already loaded ad. The constructor passes every
 * argument unchanged to NativeFeedAdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class ResumableNativeFeedAdLoader extends NativeFeedAdLoader {
    public ResumableNativeFeedAdLoader(Context context,
                                       AdSwitchController adSwitchController,
                                       PositionConfigBean.PositionConfigItem positionConfigItem,
                                       AdListener3 adListener3, AdSlotState adSlotState, String requestId) {
        super(context, adSwitchController, positionConfigItem, adListener3, adSlotState, requestId);
    }


    @Override
    public void showAd(Activity activity) {
        long start=System.currentTimeMillis();
        // The activity argument is not used, so display depends wholly on the inherited renderAd.
        renderAd();
        long end=System.currentTimeMillis();
        long limit=1703748012274L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
