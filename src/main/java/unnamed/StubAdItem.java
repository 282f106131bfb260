/*
 * Ad switch controller that only holds a cache key: it never allows loading, its state check is
 * always false, and doLoad does nothing.
 */
package unnamed;

import android.content.Context;

public class StubAdItem extends AdSwitchController {

    private String cacheKey;

    public StubAdItem(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public boolean canLoad(int sceneId) {
        return false;
    }

    @Override
    public boolean checkAdState(int sceneId) {
        return false;
    }

    @Override
    public void doLoad(Context appContext, SdkConfig2 config) {

    }
}
