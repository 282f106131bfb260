/*
 * Loads a rewarded video through the SDK's RewardVideoAD, shows it at most once through
 * showAd(Activity), and relays each SDK callback to the inherited adListener while recording load,
 * show, click and error state. performRequest builds the callback object, creates the ad and
 * starts loading. onADLoad then marks the adapter loaded, passes ECPM and extra info upward and
 * reports onAdLoaded. showAd(Activity) registers adKey with its tags in AdContainerManager before
 * showing, and onADShow removes that registration, so the show step must come before the SDK's
 * show callback. The static accessors at the end let the anonymous callback read and write this
 * instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads and shows a {@link RewardVideoAD} and forwards its callbacks to the ad listener.
 */
public class RewardVideoAdapter2 extends RewardVideoAdController2 {

    /**
     * Key registered in AdContainerManager by showAd and removed in onADShow or in onError once
     * loaded; built from a lIIl value, the position type and this object's hashCode, so a type of
     * 3 and a hashCode of 12345 end the key with "312345".
     */
    private String adKey;
    /**
     * Holds the four entries added in the constructor; registered together with adKey in showAd.
     */
    private ArrayList<String> tags;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the first onADLoad, so repeated load callbacks return early; onError also branches on
     * it.
     */
    private boolean loaded = false;
    /**
     * Set by showAd just before showAD; it blocks a second show and makes isAdReady return true.
     */
    private boolean shown = false;

    public RewardVideoAdapter2(Context context, AdSwitchController adSwitchController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdSlotState slotState, String adPosition) {
        super(context, adSwitchController, positionConfigItem, listener, slotState, adPosition);
        // Appending hashCode gives each adapter instance its own key, even when two adapters share
        // a position type, unless their hash codes collide.
        adKey = lIIl.iIiil1(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        tags = new ArrayList<>();
        tags.add(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        tags.add(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        tags.add(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        tags.add(lIIl.iIiil1(new byte[]{}, new byte[]{}));
    }

    @Override
    public void performRequest() {

        // Each callback null-checks the listener through one accessor and calls it through
        // another, but both return the same adListener field, so the check guards the object that
        // is called.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

            @Override
            public void onADClick() {
                AppLogger.debugChunked(getPosId(RewardVideoAdapter2.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
                if (getListenerOnLoad(RewardVideoAdapter2.this) != null) {
                    // Stores the manager's click-detected flag in the statistics before
                    // onAdClicked, so the listener sees it when the click is reported.
                    getStateCache(RewardVideoAdapter2.this).setVerified(AdContainerManager.getInstance().getClickDetected());
                    getCallbackListener(RewardVideoAdapter2.this).onAdClicked();
                }
            }

            @Override
            public void onADExpose() {
                AppLogger.debugChunked(getSlotId(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() +
                        lIIl.iIiil1(new byte[]{}, new byte[]{}) + getUnitId(RewardVideoAdapter2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdPosition(RewardVideoAdapter2.this));
            }

            @Override
            public void onError(AdError adError) {
                AppLogger.debugChunked(getPlacementId(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                        getAdTitle(RewardVideoAdapter2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdUnit(RewardVideoAdapter2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                // A null error is only logged, with an empty message; no state changes and no
                // listener is told.
                if (adError != null) {
                    int num = 500;
                    String message = "";
                    num = adError.getErrorCode();
                    message = adError.getErrorMsg();

                    // Once loaded, the error drops the key that showAd may have registered,
                    // records the message and forwards the code and text through notifyError.
                    // Before any load, it sends a win notice and records the error instead.
                    if (isLoaded(RewardVideoAdapter2.this)) {
                        AdContainerManager.getInstance().removeRule(getAdKey(RewardVideoAdapter2.this));
                        reportFailure(RewardVideoAdapter2.this, "" + adError.getErrorCode() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyError(num, message);
                    } else {
                        // Called with an empty string, 0 and 3, then the message is recorded and
                        // loadNext runs through triggerRefresh.
                        sendWinNotice("", 0, 3);
                        reportError(RewardVideoAdapter2.this, adError.getErrorCode() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        triggerRefresh(RewardVideoAdapter2.this);
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AppLogger.debugChunked(getAdType(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                // The entry is read only for the log; a missing key gives null, which the string
                // concatenation logs as "null".
                Object info = map.get(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(getAdSource(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + info);
                if (getListenerOnError(RewardVideoAdapter2.this) != null) {
                    getListenerOnReward(RewardVideoAdapter2.this).onRewardFinish();
                }
            }

            @Override
            public void onVideoCached() {
                AppLogger.debugChunked(getAdTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoad() {
                AppLogger.debugChunked(getAdCode(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                getPriceText(RewardVideoAdapter2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdInfo(RewardVideoAdapter2.this));

                // Guards against a repeated load callback, so price, extras and onAdLoaded are
                // handled once per adapter.
                if (isLoaded(RewardVideoAdapter2.this)) {
                    return;
                }
                setLoaded(RewardVideoAdapter2.this, true);
                // ECPM and ECPM level are read from the ad object assigned in performRequest,
                // which exists by the time the SDK reports a load.
                onPriceResult(getRewardVideoAD(RewardVideoAdapter2.this).getECPM(), getRewardVideoAD(RewardVideoAdapter2.this).getECPMLevel());
                handleExtras(getRewardVideoAD(RewardVideoAdapter2.this).getExtraInfo());
                // Despite the accessor's name, this writes the inherited loadSucceeded flag.
                setExposed(RewardVideoAdapter2.this, true);
                if (getListenerOnCache(RewardVideoAdapter2.this) != null) {
                    getListener(RewardVideoAdapter2.this).onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                AppLogger.debugChunked(getAdName(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                        getAdLabel(RewardVideoAdapter2.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdSlot(RewardVideoAdapter2.this));
                // removeRule's result records in the statistics whether the key registered by
                // showAd was still present when the show callback arrived.
                boolean register = AdContainerManager.getInstance().removeRule(getAdKey(RewardVideoAdapter2.this));
                getStateHolder(RewardVideoAdapter2.this).setMarked(register);
                // The duplicate-click check uses the statistics' getSummary3 value, and its result
                // is stored as the flagged state before onAdShowed fires.
                boolean matchDuplicate = AdContainerManager.getInstance()
                        .isDuplicateClick(lIIl.iIiil1(new byte[]{}, new byte[]{}), getStateStore(RewardVideoAdapter2.this).getSummary3());
                getStateRecorder(RewardVideoAdapter2.this).setFlagged(matchDuplicate);

                if (getListenerHolder(RewardVideoAdapter2.this) != null) {
                    getAdListener(RewardVideoAdapter2.this).onAdShowed();
                }
            }

            @Override
            public void onADClose() {
                AppLogger.debugChunked(getCloseTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                if (getListenerRef(RewardVideoAdapter2.this) != null) {
                    // beforeAdClosed runs first, then the click-detected flag is stored, then
                    // onAdClosed, so the listener's close handler sees the updated statistics.
                    getListenerOnClose(RewardVideoAdapter2.this).beforeAdClosed();
                    getStateTracker(RewardVideoAdapter2.this).setVerified(AdContainerManager.getInstance().getClickDetected());
                    getListenerCopy(RewardVideoAdapter2.this).onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                AppLogger.debugChunked(getAdSpot(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                if (getListenerOnShow(RewardVideoAdapter2.this) != null) {
                    getListenerOnVideo(RewardVideoAdapter2.this).onVideoFinish();
                }
            }
        };
        // The field is assigned before loadAD starts, so callbacks that read it through
        // getRewardVideoAD find the ad object.
        rewardVideoAD = createRewardVideoAd(context, codeId, rewardVideoADListener, slotId);
        rewardVideoAD.loadAD();
    }

    // Reads the ad's JSON data from the SDK's internal objects via reflection.
    public JSONObject getRawJson() throws Throwable {
        // Walks four reflective hops: a field declared on RewardVideoAD's grandparent class, a
        // field of that object, a field of that one, then a JSONObject field declared on the last
        // object's superclass. A null at any hop fails with a NullPointerException from getClass,
        // and the method must not run before performRequest, because rewardVideoAD is still null
        // then.
        Object rewardAd = ReflectionUtils.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        Object conf = ReflectionUtils.getFieldValue(rewardAd, rewardAd.getClass(), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(conf, conf.getClass(), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        JSONObject adData = (JSONObject) ReflectionUtils.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        return adData;
    }

    @Override
    public void playAd() {
        if (rewardVideoAD != null) {
            // Does not display anything; it sends the SDK a win notification with the inherited
            // adjustedPrice, and only once an ad object exists.
            rewardVideoAD.sendWinNotification(adjustedPrice);
        }
    }

    /**
     * True once this adapter has started a show or the SDK reports the ad as shown; false before
     * performRequest.
     */
    public boolean isAdReady() {
        if (shown) return true;
        if (rewardVideoAD != null) {
            return rewardVideoAD.hasShown() ? true : false;
        }
        return false;
    }

    @Override
    public Object getTargetObject() throws Throwable {
        // Exposes the reflected JSON and passes any reflection failure straight to the caller.
        return getRawJson();
    }

    @Override
    public void showAd(Activity activity) {
        // A second call only logs a warning, because shown is set on the first successful attempt.
        if (shown) {
            AppLogger.warn(null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }
        if (rewardVideoAD != null) {
            // An ad the SDK already marks as shown is not shown again, and shown stays false, so
            // isAdReady still returns true through hasShown.
            if (rewardVideoAD.hasShown()) {
                AppLogger.warn(null, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            } else {
                shown = true;
                // Registration must come before showAD, because onADShow removes this key and
                // records whether the removal found it.
                AdContainerManager.getInstance().registerRule(adKey, tags);
                rewardVideoAD.showAD();
            }
        }
    }

    @Override
    public boolean hasActivity() {
        // Always reports that showing needs an activity, matching showAd(Activity).
        return true;
    }

    public boolean isLossReportable() {
        // Always true, with no condition checked.
        return true;
    }

    @Override
    public void showAd(String winner, int price) {
        if (rewardVideoAD != null) {
            AppLogger.debugChunked(INITIAL_STATE, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getSlotState().getListener() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + codeId + lIIl.iIiil1(new byte[]{}, new byte[]{}) + winner + lIIl.iIiil1(new byte[]{}, new byte[]{}) + price);
            rewardVideoAD.sendLossNotification(price, 1, winner);
        }
    }

    public boolean isWinReportable() {
        // Always true, with no condition checked.
        return true;
    }

    /**
     * Each static accessor from here on reads one field or calls one inherited method. Several
     * return the same adListener, INITIAL_STATE or codeId, and those returning AdPositionConfig
     * all call getStatistics. setLoaded and setExposed return the value they write.
     */
    public static AdListener3 getListener(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static AdListener3 getAdListener(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getPlacementId(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static String getPosId(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdListener3 getCallbackListener(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static boolean isLoaded(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.loaded;
    }
    public static AdListener3 getListenerRef(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getAdKey(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adKey;
    }
    public static String getSlotId(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static String getAdTag(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static void triggerRefresh(RewardVideoAdapter2 rewardVideoAdapter2){
        rewardVideoAdapter2.loadNext();
    }
    public static String getUnitId(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static String getAdCode(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdListener3 getListenerHolder(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getAdSlot(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static AdListener3 getListenerCopy(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getAdName(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdListener3 getListenerOnClose(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static void reportFailure(RewardVideoAdapter2 rewardVideoAdapter2, String s){
        rewardVideoAdapter2.recordError(s);
    }
    public static String getAdUnit(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static String getAdPosition(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static RewardVideoAD getRewardVideoAD(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.rewardVideoAD;
    }
    public static AdListener3 getListenerOnShow(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getAdSpot(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdPositionConfig getStateTracker(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.getStatistics();
    }
    public static String getAdTitle(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static String getAdSource(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static String getAdLabel(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    /**
     * Writes the loaded flag that onADLoad checks for repeats and onError uses to pick its branch.
     */
    public static boolean setLoaded(RewardVideoAdapter2 rewardVideoAdapter2, boolean z){
        rewardVideoAdapter2.loaded = z;
        return z;
    }
    public static void reportError(RewardVideoAdapter2 rewardVideoAdapter2, String s){
        rewardVideoAdapter2.recordError(s);
    }
    /**
     * Writes loadSucceeded rather than any field named exposed.
     */
    public static boolean setExposed(RewardVideoAdapter2 rewardVideoAdapter2, boolean z){
        rewardVideoAdapter2.loadSucceeded = z;
        return z;
    }
    public static String getAdInfo(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static AdListener3 getListenerOnReward(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static String getAdType(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdPositionConfig getStateRecorder(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.getStatistics();
    }
    public static String getPriceText(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.codeId;
    }
    public static AdListener3 getListenerOnVideo(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static AdPositionConfig getStateHolder(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.getStatistics();
    }
    public static AdPositionConfig getStateStore(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.getStatistics();
    }
    public static String getCloseTag(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.INITIAL_STATE;
    }
    public static AdPositionConfig getStateCache(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.getStatistics();
    }
    public static AdListener3 getListenerOnError(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static AdListener3 getListenerOnLoad(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
    public static AdListener3 getListenerOnCache(RewardVideoAdapter2 rewardVideoAdapter2){
        return rewardVideoAdapter2.adListener;
    }
}
