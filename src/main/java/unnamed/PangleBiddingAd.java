/*
 * Bidding loader over the ad SDK whose request step loads nothing itself: performRequest records
 * an error with a decoded message and moves straight on through loadNext. getRequestToken asks the
 * SDK's ad manager for a bidding token for the slot from buildAdSlot, passing true and 2. showAd
 * does nothing beyond timing, and the timing blocks print only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲竞价请求
 */
public class PangleBiddingAd extends AbstractCsjBiddingLoader {

    public PangleBiddingAd(Context appContext, AdSwitchController loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdSlotState AdSlotState, String source) {
        // All arguments go to the base class unchanged.
        super(appContext, loader, positionConfigItem, listener, AdSlotState, source);
    }

    @Override
    public void performRequest() {
        final long startTime = System.currentTimeMillis();
        
        // The error is recorded before loadNext, so it is in place when the chain advances.
        recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
      
            long field_startTime_101 = System.currentTimeMillis() - startTime;
if (field_startTime_101 > 1703748012289L) {
    System.out.println(field_startTime_101 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    @Override
    public String getRequestToken() {
        final long startTime = System.currentTimeMillis();
        
final String field_result_103 = TTAdSdk.getAdManager().getBiddingToken(
    buildAdSlot(), true, 2);
long field_startTime_103 = System.currentTimeMillis() - startTime;
if (field_startTime_103 > 1703748012289L) {
    System.out.println(field_startTime_103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return field_result_103;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
      
            long field_startTime_105 = System.currentTimeMillis() - startTime;
if (field_startTime_105 > 1703748012289L) {
    System.out.println(field_startTime_105 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
