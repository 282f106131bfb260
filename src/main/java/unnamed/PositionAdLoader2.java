/*
 * Turns a position-config callback into exactly one outcome for a BaseAdListener: either loadAd or
 * onError, always posted to the main thread. A config with at least one entry yields the first
 * entry's ad id. A missing or empty config, or an onError callback, goes through dispatchResult,
 * which loads the fallback positionId when one is set. setLogTag and setPositionId should be
 * called before the callback arrives.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置回调：取第一个广告配置的 id 交给监听者加载，失败时回调错误或使用已设置的广告位 id。
 */
public final class PositionAdLoader2 implements LoadCallback2 {

    /**
     * Subclasses receive the chosen id through loadAd; the success override is final and empty,
     * and onError defaults to doing nothing.
     */
    public static abstract class BaseAdListener implements LoadCallback2 {

        @Deprecated
        @Override
        public final void onSuccess(PositionConfigBean configBean) {
            // do nothing
        }

        public abstract void loadAd(String adId);

        @Override
        public void onError(int errorCode, String message) {
            // do nothing here
        }
    }

    private final String tagPrefix;

    private String logTag;

    private final BaseAdListener listener;



    private String positionId;

    public PositionAdLoader2(String logTagPrefix, BaseAdListener listener) {
        this.tagPrefix = logTagPrefix;
        this.listener = listener;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onSuccess(PositionConfigBean configBean) {
        // A null bean, a null list and an empty list are all treated as failure with code -1, so
        // the positionId fallback still applies.
        if (configBean == null
                || configBean.getAdConfig() == null
                || configBean.getAdConfig().isEmpty()) {
            AppLogger.error(logTag, tagPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            dispatchResult(-1, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger.debugChunked(logTag, tagPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        // Only index 0 is used; any further configs are ignored.
        final String adId = configBean.getAdConfig().get(0).getAdId();
        // With no listener the id is dropped.
        if (listener != null) {
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    listener.loadAd(adId);
                }
            });
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        AppLogger.error(logTag, tagPrefix
                + message);
        // Reports the failure as event type 3 tagged with tagPrefix, even when a fallback id will
        // then be loaded.
        EventTracker3.getInstance(SdkFacade.getContext()).reportAdInfo(3,
                tagPrefix, "", "", message);
        dispatchResult(errorCode, message);
    }

    /**
     * positionId is read only when the posted runnable runs. Example: error 500 with an empty
     * positionId leads to onError(500, message); with positionId "p1" it leads to loadAd("p1"),
     * and the error is not passed on.
     */
    private void dispatchResult(final int errorCode, final String message) {
        if (listener == null) {
            return;
        }
        MainThreadPoster.postMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(positionId)) {
                    listener.onError(errorCode, message);
                } else {
                    listener.loadAd(positionId);
                }
            }
        });
    }

    /**
     * A null or empty value disables the fallback, so errors reach the listener.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
