/*
 * Stands in for a platform whose adapter cannot be made: doLoad only logs an error followed by the
 * key, and getCacheKey returns that same key.
 */
package unnamed;

import android.content.Context;

/**
 * 找不到适配器类的平台的占位适配器：保留平台 key，初始化时只记录错误，不会就绪
 */
public class FallbackAdapter extends AdSwitchController {
    private final String key;

    public FallbackAdapter(String key) {
        this.key = key;
    }

    @Override
    public void doLoad(Context context, SdkConfig2 config) {
        AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    @Override
    public String getCacheKey() {
        return key;
    }
}
