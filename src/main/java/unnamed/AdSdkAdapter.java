/*
 * Sets up KsAdSDK and answers the controller queries for it, as a subclass of AdSwitchController.
 * doLoad resolves an app id, either directly from the config or as the first entry of a named
 * list. It then initialises the SDK with a custom controller and calls setReady only after init
 * returns. The custom controller refuses the SDK's own reads of installed packages, phone state
 * and OAID, and supplies IMEI, Android ID and OAID values from this app's helpers instead. The
 * other overrides are small: checkAdState accepts two states, canLoad refuses every type, and
 * logStatus forwards the flag to the SDK. Every method times itself the same way and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class AdSdkAdapter extends AdSwitchController {

    @Override
    public void logStatus(boolean initStatus) {
        long start = System.currentTimeMillis();
        super.logStatus(initStatus);
        // The superclass handles the status first, then the same flag turns KsAdSDK's personal
        // recommendation on or off.
        KsAdSDK.setPersonalRecommend(initStatus);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012244L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        // AdLoaderFactory9 compares a controller's key against the output of this same decode
        // call, so the value returned here decides whether that factory builds a loader.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012244L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean checkAdState(int state) {
        long start = System.currentTimeMillis();
        // Only states 1 and 2 count as valid. State 0 or 3, for example, returns false.
        boolean ret = state == 1 || state == 2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012244L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean canLoad(int adType) {
        long start = System.currentTimeMillis();
        // Returns false for every ad type, whatever value is passed.
        boolean ret = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012244L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void doLoad(Context context, SdkConfig2 sdkConfig) {
        long start = System.currentTimeMillis();
        // The decoded name is the key used to look up the fallback app-id list.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = sdkConfig.getAppId();
        String appKey = sdkConfig.getAppKey();
        String webKey = sdkConfig.getAppWebKey();
        // An app id set directly on the config wins. Otherwise the first list entry is used, so a
        // list of "a" and "b" gives "a". A null or empty list leaves the id empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = sdkConfig.getAppIds(name);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        // Without an app id the SDK is never initialised and setReady is never reached, so this
        // controller stays not ready after an error is logged.
        if (TextUtils.isEmpty(appId)) {
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703748012244L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null keys are replaced with empty strings before they reach the builder. Notifications
        // are always on, and the debug flag follows the config.
        KsAdSDK.init(context, new SdkConfig
                .Builder()
                .appId(appId)
                .appName(sdkConfig.getAppName())
                .showNotification(true)
                .debug(sdkConfig.isDebug())
                .appKey((null == appKey) ? "" : appKey)
                .appWebKey((null == webKey) ? "" : webKey)
                .customController(new KsCustomController() {
                    // The three can methods return false, so the SDK is told not to read these
                    // itself, and the getters below supply the values.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        boolean ret = false;
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        boolean ret = false;
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public boolean canUseOaid() {

                        long start = System.currentTimeMillis();
                        boolean ret = false;
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        // The context comes from the doLoad parameter captured by this anonymous
                        // class, so it is the one passed at init time.
                        String ret = DeviceInfo3.getImei(context);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        String ret = DeviceInfo3.getUniqueId(context);
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        // The OAID comes from the shared SdkFacade identity, not from the context.
                        String ret = SdkFacade.getIdentity().getOaid();
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1703748012244L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                })
                .build());
        // Ready is signalled only after KsAdSDK.init has returned without throwing.
        setReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703748012244L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
