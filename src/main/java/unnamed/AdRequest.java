package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What the app asks of the SDK for one ad position: the context to load in, the position's id, the
 * container a feed or splash ad is put in, and the callback that hears the ad's events. The app's ad
 * service hands it to an {@link AdTask}.
 */
public class AdRequest {
    private Context context;
    private String adId;
    private ViewGroup container;
    private boolean preload;
    private String tag;
    private boolean closable;
    private AdCallback3 listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isClosable() {
        return closable;
    }

    public AdCallback3 getListener() {
        return listener;
    }

    public void setListener(AdCallback3 listener) {
        this.listener = listener;
    }
}
