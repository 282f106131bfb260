/*
 * Bridges the TTAdSdk ad library into the AdSwitchController contract. loadAd lets only one
 * initialization run at a time by using the initializing flag as a gate. Listeners that arrive
 * while that run is in progress are queued in pendingCallbacks. notifyCallbacks ends each run: it
 * reopens the gate, answers the caller's own listener and then drains the queue. doLoad is loadAd
 * without a listener, and logStatus pushes a small JSON config update to the SDK.
 * onActivityChanged asks for missing runtime permissions while enabled, and DeviceInfoController
 * supplies device identifiers to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkAdapterImpl extends AdSwitchController {

    // Listeners that arrived while an initialization was already running
    public final Set<ResultListener> pendingCallbacks = new HashSet<>();
    /**
     * Becomes true when a loadAd call wins compareAndSet. notifyCallbacks sets it back to false
     * after every outcome, success or failure, so a later loadAd passes the gate again.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void logStatus(boolean state) {
        long startTime = System.currentTimeMillis();
		JSONArray config = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
			entry.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state ? StringDecoder.decode(new byte[] { (byte) 0x8 }, new byte[] {}) : StringDecoder.decode(new byte[] { (byte) 0x9 }, new byte[] {}));
			// The entry is appended only after both puts succeed. If a put throws, the exception
			// is printed and the empty array "[]" is still sent to the SDK.
			config.put(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
		String jsonString = config.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(jsonString)
                .build());
        // The warning text is the two decoded pieces followed by state, for example "...true".
        AppLogger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + StringDecoder.decode(new byte[] {}, new byte[] {}) + state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadAd(Context context, final SdkConfig2 config, final ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true starts initialization. Every
        // other caller takes this branch and returns without touching the SDK.
        if (!this.initializing.compareAndSet(false, true)) {
            if (resultListener != null) {
                // If the SDK is not ready yet, the listener waits in the queue for the running
                // init. If it is ready, the listener is answered true at once. A null listener is
                // simply ignored.
                if (!isReady()) {
                    synchronized (this.pendingCallbacks) {
                        this.pendingCallbacks.add(resultListener);
                    }
                    AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    resultListener.onResult(true, null);
                    AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012290L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        String appName = StringDecoder.decode(new byte[] {}, new byte[] {});
        String appId = null;
        // A non-empty client key takes precedence. Otherwise the first id listed for appName is
        // used: an empty key with ids [a, b] gives a, and an empty or null list leaves appId null.
        String clientKey = config.getClientKey();
        if (TextUtils.isEmpty(clientKey)) {
            List<String> ids = config.getAppIds(appName);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        } else {
            appId = clientKey;
        }
        // A missing id fails through notifyCallbacks, so the gate reopens for a retry and every
        // queued listener also receives false.
        if (TextUtils.isEmpty(appId)) {
            AppLogger.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            notifyCallbacks(false, StringDecoder.decode(new byte[] {}, new byte[] {}), resultListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012290L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
		// The custom controller must be set before build() so that the built config carries
		// DeviceInfoController for the SDK to query for identifiers.
		builder.customController(new DeviceInfoController(context));
        // init receives the built config, and start then reports success or failure asynchronously
        // through the callback below.
        TTAdSdk.init(context, builder.build());
		TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long callbackStart = System.currentTimeMillis();
				// setReady runs before notifyCallbacks. A caller that arrives in between still
				// finds the gate closed, sees isReady() true and is answered immediately instead
				// of being queued after the drain.
				setReady();
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                SdkAdapterImpl adapter = SdkAdapterImpl.this;
                adapter.notifyCallbacks(true, null, resultListener);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1703748012281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void fail(int code, String msg) {
                long callbackStart = System.currentTimeMillis();
                // The message combines the SDK's error code and text. The same string is logged
                // and passed to every listener.
                String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[] {}, new byte[] {}), code, msg);
                AppLogger.error(null, errorMsg);
                SdkAdapterImpl adapter = SdkAdapterImpl.this;
                adapter.notifyCallbacks(false, errorMsg, resultListener);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1703748012281L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
		
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void doLoad(Context context, SdkConfig2 config) {
        long startTime = System.currentTimeMillis();
        AppLogger.debugChunked(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        loadAd(context, config, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always ends an init run, whether it succeeded or failed, and may be called from an SDK
     * callback thread.
     */
    public final void notifyCallbacks(boolean status, String message, ResultListener callback) {
        long startTime = System.currentTimeMillis();
        // The gate is reopened before any listener runs, so a loadAd call made from inside a
        // listener starts a new init instead of joining this queue.
        this.initializing.set(false);
        if (callback != null) {
            callback.onResult(status, message);
        }
        // Draining happens under the same lock loadAd uses to add, so a listener cannot be added
        // while the set is being iterated and cleared.
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                for (ResultListener pendingCallback : this.pendingCallbacks) {
                    pendingCallback.onResult(status, message);
                }
                this.pendingCallbacks.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityChanged(Activity newActivity) {
        long startTime = System.currentTimeMillis();
        // super runs first, so the inherited activity handling is done before any permission
        // request.
        super.onActivityChanged(newActivity);
        // Runtime permission checks exist only from API 23, so older devices skip straight to
        // disabling.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            ArrayList arrayList = new ArrayList();
            // checkSelfPermission returns 0 when a permission is granted, so any nonzero result
            // marks that permission as still missing. The same check repeats for four permissions.
            if (newActivity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != 0) {
                arrayList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (newActivity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != 0) {
                arrayList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (newActivity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != 0) {
                arrayList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (newActivity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != 0) {
                arrayList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // A request is made only if something is missing. For example, two missing permissions
            // produce a two-element array sent with request code 1025.
            if (arrayList.size() > 0) {
                String[] permissions = new String[arrayList.size()];
                arrayList.toArray(permissions);
                newActivity.requestPermissions(permissions, 1025);
                this.enabled = false;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012290L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                return;
            }
        }
        this.enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        // The key is a fixed decoded string and does not depend on the config.
        String cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cacheKey;
    }

    @Override
    public boolean canLoad(int status) {
        long startTime = System.currentTimeMillis();
        boolean isLoading = false;
        switch (status) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 12:
                isLoading = true;
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isLoading;
    }

    @Override
    public boolean checkAdState(int status) {
        long startTime = System.currentTimeMillis();
        boolean isLoading = false;
        switch (status) {
            case 2:
            case 5:
                isLoading = true;
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isLoading;
    }

	/**
	 * Passed to the SDK through customController. It answers the SDK's device-identifier and
	 * capability questions with values supplied by this program.
	 */
	public static final class DeviceInfoController extends TTCustomController {
		public Context appContext;

		public DeviceInfoController(Context activity) {
			// Keeps the application context rather than the given context, so the long-lived SDK
			// reference does not hold on to an activity.
			this.appContext = activity.getApplicationContext();
		}
		
		@Override
		public String getDevImei() {
			long startTime = System.currentTimeMillis();
			// The identifier is read through DeviceInfo3 using the stored application context, on
			// each call.
			String imei = DeviceInfo3.getImei(this.appContext);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1703748012289L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return imei;
		}
		
		@Override
		public String getDevOaid() {
			long startTime = System.currentTimeMillis();
			// Comes from the shared identity object returned by SdkFacade.getIdentity(), fetched
			// on each call.
			String oaid = SdkFacade.getIdentity().getOaid();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1703748012289L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return oaid;
		}
		
		@Override
		public boolean alist() {
			long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1703748012289L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return false;
		}

		@Override
		public boolean isCanUsePhoneState() {
			long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1703748012289L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return false;
		}
		
	}
}
