/*
 * Base ad-loading controller that fixes its position id in the constructor and passes that id to
 * the load manager. It then creates an AdPositionLoader as the requester. Later position config
 * changes go both to this class and to that requester.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseNativeAdController extends AdLoadController2 {

    /**
     * Field initializers run after the superclass constructor, so adUnitId here is whatever that
     * constructor set.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
    public SessionInfo2 adContext;
    public PositionConfigBean positionConfig;

    public BaseNativeAdController(SessionInfo2 adContextImpl, PositionConfigBean positionConfigBean) {
        super(adContextImpl, positionConfigBean);
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        adContext = adContextImpl;
        loadManager.setSlotId(positionId);
        requester = new AdPositionLoader(this, positionConfigBean, adContextImpl, isAvailable());
    }

    @Override
    public String getTag() {
        return cacheKey;
    }

    public void setPositionConfig(PositionConfigBean config) {
        positionConfig = config;
        requester.setPositionConfig(config);
    }

    @Override
    public boolean hasCache() {
        // positionConfig is assigned only in setPositionConfig. Until that method supplies a
        // config whose isEmpty returns false, this method returns true.
        return positionConfig == null || positionConfig.isEmpty();
    }

    public void setDelayMillis(long delayMillis) {
        setTimeout(delayMillis);
    }

    @Override
    public void onFillComplete() {
        super.onFillComplete();
    }
}
