/*
 * Wraps one BaiduInfoData as an entry for a multi-type list adapter. The InfoData getters read
 * straight through to the wrapped object, and impression and click events are passed back to it.
 * Only getItemType does its own work: it reads the raw native material to pick a layout type of 0,
 * 1 or 2, which match the three constants. The item keeps no state apart from the wrapped
 * reference.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {
    public static final int ITEM_TYPE_IMAGE_GROUP = 0;
    public static final int ITEM_TYPE_VIDEO = 1;
    public static final int ITEM_TYPE_SINGLE_IMAGE = 2;
    /**
     * Read by every getter and event method; a null passed to the constructor fails with a
     * NullPointerException on the first call that uses it.
     */
    private final BaiduInfoData baiduData;

    public BaiduInfoItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public InfoType getInfoType() {
        return this.baiduData.getInfoType();
    }

    public BaiduInfoData getBaiduInfoData() {
        return this.baiduData;
    }

    @Override
    public int getItemType() {
        // Reads the raw native object directly rather than going through getSmallImages or
        // getImageUrls, so the counts below come from the native material lists.
        IBasicCPUData nativeData = this.baiduData.getmNative();
        String materialType = nativeData.getType();
        List<String> images = nativeData.getImageUrls();
        List<String> smallImages = nativeData.getSmallImageUrls();
        // Returns 1 (ITEM_TYPE_VIDEO) when the material type equals the first string constant, or
        // equals the second one and the native video URL is non-empty; every other type falls
        // through to the image-count rules.
        if (!materialType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (!materialType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.isEmpty(nativeData.getVUrl()))) {
            // Either list holding 3 or more gives 0; otherwise either list holding exactly 1 gives
            // 2; anything else, including both lists null or empty, gives 0. Example: small images
            // [a] and images null gives 2, while both lists holding 2 entries gives 0 because
            // neither count is 1 or at least 3.
            return (smallImages == null || smallImages.size() < 3) && (images == null || images.size() < 3) ? ((smallImages == null || smallImages.size() != 1) && (images == null || images.size() != 1) ? 0 : 2) : 0;
        } else {
            return 1;
        }
    }

    public void onImpression(View view) {
        this.baiduData.onImpression(view);
    }

    @SensorsDataInstrumented
    public void onItemClick(View view) {
        // Forwards the click to the wrapped data first, then reports it to Sensors Data
        // auto-tracking, which the annotation marks as instrumented.
        this.baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ContentType getType() {
        return this.baiduData.getType();
    }

    public List<String> getSmallImages() {
        return this.baiduData.getSmallImages();
    }

    public List<String> getImageUrls() {
        return this.baiduData.getImages();
    }

    public String getTitle() {
        return this.baiduData.getTitle();
    }

    public String getHotTitle() {
        return this.baiduData.getHotTitle();
    }

    public String getHotImage() {
        return this.baiduData.getHotImage();
    }

    public long getHotCount() {
        return this.baiduData.getHotCount();
    }

    public int getVideoPlayCount() {
        return this.baiduData.getVideoPlayCount();
    }

    public int getVideoDuration() {
        return this.baiduData.getVideoDuration();
    }

    public String getVideoThumbImage() {
        return this.baiduData.getVideoThumbImage();
    }

    public int getCommentCount() {
        return this.baiduData.getCommentCount();
    }

    public String getAuthor() {
        return this.baiduData.getAuthor();
    }

    public String getLabel() {
        return this.baiduData.getLabel();
    }

    public String getUpdateTime() {
        return this.baiduData.getUpdateTime();
    }

    public String getAppPermissionUrl() {
        return this.baiduData.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return this.baiduData.getAppPrivacyUrl();
    }

    public String getAppBrandName() {
        return this.baiduData.getAppBrandName();
    }

    public String getAppVersion() {
        return this.baiduData.getAppVersion();
    }

    public String getAppPublisher() {
        return this.baiduData.getAppPublisher();
    }

    public String getAppPackageName() {
        return this.baiduData.getAppPackageName();
    }

    public boolean isAppDownload() {
        return this.baiduData.isAppDownload();
    }
}
