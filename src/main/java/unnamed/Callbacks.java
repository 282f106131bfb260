package unnamed;

/**
 * The app's listener on the SDK (SdkConfig2.getListener(), RemoteConfigChecker): told the config the server
 * gave, it answers whether ads are enabled; AdSdkManager tells it the device-id start-up's result (nothing
 * to do unless the app overrides it). Its callbacks carry a yes/no and a file path.
 */
public interface Callbacks {
    void notifyEnabled(AdRequestConfig config, BooleanCallback callback);

    default void onResult(boolean success, String userId) {
    }

    interface BooleanCallback {
        void onResult(boolean result);
    }

    interface PathCallback {
        void onResponse(String path);
    }
}
