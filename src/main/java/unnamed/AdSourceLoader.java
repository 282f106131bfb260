/*
 * Stands in for an ad source that loads nothing. doLoad logs its running flag, cache key and
 * platform, then passes control straight to the inherited loadNext. showAd does nothing, and
 * getAdSourceType reports ERROR. The constructor sets the fields used in that log and replaces a
 * null source with a DefaultProvider, so getAdSource returns a non-null source unless the public
 * field is later reassigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class AdSourceLoader extends AdLoader {
    public String cacheKey;
    public AdSwitchController ad_source;
    public String adPlatform;


    /**
     * configItem must not be null, because getAdPlatform is called on it; adSource may be null.
     * The base constructor still receives the raw adSource, while ad_source gets the fallback.
     */
    public AdSourceLoader(Context context, AdSwitchController adSource, PositionConfigBean.PositionConfigItem configItem,
                          AdListener3 listener, AdSlotState state, String requestId) {
        super(context, adSource, configItem, listener, state, requestId);
        // With no source, the cache key is the empty string rather than null, so doLoad's log
        // prints an empty value instead of the text "null".
        this.cacheKey = adSource != null ?adSource.getCacheKey() :"";
        this.adPlatform = configItem.getAdPlatform();
        this.ad_source = adSource == null ? new DefaultProvider() : adSource;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRunning);
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + isRunning + StringDecoder.decode(new byte[]{}, new byte[]{}) +  cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +   adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nothing is requested here; the waterfall moves on to the next source at once.
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSwitchController getAdSource() {
        long startTime = System.currentTimeMillis();
        AdSwitchController result = this.ad_source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is fixed at ERROR, whatever configuration or source was passed in.
        AdSourceType result = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
