/*
 * Implements the in-app purchase functions: each query or purchase is sent through an
 * EventReporter3 client, and the reply is handed to the caller's callbacks. Membership state is
 * read from MMKV at construction and held in fields; queryMembership answers from those fields
 * when it can, and otherwise fetches from the server and writes the result back. checkToken
 * compares against the cached payload before it asks the server. purchase posts an order and
 * passes the reply to PurchaseCallback, which reaches back through the static accessors and
 * recordEvent. setUserId should run before queryOrders, purchase and queryPayStatus, because they
 * send the userId field as it stands.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {

    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXPIRE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PAYLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used to build the device key, for the package check in queryPayStatus, and handed to
     * startPay through getApplication.
     */
    private Application application;

    /**
     * Sends every network request made by this class.
     */
    private EventReporter3 apiClient;

    /**
     * Membership expiry as returned by the server; any positive value lets queryMembership answer
     * without a request, and zero means none is known.
     */
    private long expireTime;

    /**
     * When non-empty, checkToken decides locally by comparing tokens against this value.
     */
    private String cachedPayload;

    /**
     * Wall-clock milliseconds of the last successful membership fetch, compared with
     * ClockSync.isSameSlot to skip repeat fetches.
     */
    private long cacheTime;

    /**
     * Key saved with the cached state, read once here and compared with buildKey to detect a
     * change of device, version or config.
     */
    private String savedUserId;

    /**
     * Null until setUserId is called; it is sent as-is in order and purchase requests.
     */
    private String userId;

    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new EventReporter3(application);
        // Loads the cached state; expiry and fetch time fall back to 0, the payload to "", and the
        // saved key may be null.
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedPayload = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.savedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void queryMembership(final ResultCallback<MembershipInfo> callback) {
        // If the saved key differs from the current one, for example after the version name
        // changes, the store and the fields are wiped so stale membership is not served; with no
        // saved key, nothing is cleared.
        if (!TextUtils.isEmpty(savedUserId) && !buildKey().equals(savedUserId)) {
            clearCache();
            expireTime = 0;
            cachedPayload = "";
            cacheTime = 0;
        }

        // A positive expiry is returned as-is, without comparing it to the current time.
        if (expireTime > 0) {
            MembershipInfo info = new MembershipInfo();
            info.setExpireTime(expireTime);
            info.setPayload(cachedPayload);

            callback.onSuccess(info);
            return;
        }

        // With no expiry, a fetch already made in the same ClockSync slot is reused, so this
        // answers with expiry 0 and the cached payload instead of asking again.
        if (cacheTime > 0 && ClockSync.isSameSlot(System.currentTimeMillis(), cacheTime)) {
            MembershipInfo info = new MembershipInfo();
            info.setExpireTime(expireTime);
            info.setPayload(cachedPayload);

            callback.onSuccess(info);
            return;
        }

        this.apiClient.postDefault(new Response.Listener() {
            @Override
            public void onResponse(Object t) {
                JSONObject jsonObject = (JSONObject) t;
                String payload = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A payload equal to a fixed marker string is stored as "", so checkToken will not
                // compare tokens against it.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(payload)) {
                    payload = "";
                }

                MembershipInfo info = new MembershipInfo();
                info.setExpireTime(expireTime);
                info.setPayload(payload);

                // Fields are updated before they are persisted and before the callback, so state
                // read inside the callback is already current.
                setExpireTime(InnerBuyManager.this, expireTime);
                setCachedPayload(InnerBuyManager.this, payload);
                setCacheTime(InnerBuyManager.this, System.currentTimeMillis());

                MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTime(InnerBuyManager.this));
                // Stores the current key so a later construction can tell whether device, version
                // or config changed.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getKey(InnerBuyManager.this));

                callback.onSuccess(info);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure is still reported as success, with expiry 0 and an empty
                // payload; cacheTime is left unset, so the next call retries.
                MembershipInfo info = new MembershipInfo();
                info.setExpireTime(0L);
                info.setPayload("");

                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void queryProducts(String s, ResultCallback<JSONArray> resultCallback2, ErrorCallback errorCallback) {
        // s may be null, as queryAllProducts passes; a reply without the expected array is
        // reported as code -1.
        apiClient.postOptionalPayload(s, jSONObject -> {
            JSONArray array = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                resultCallback2.onSuccess(array);
            } else {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, volleyError -> {
            errorCallback.onError(ServerErrorInfo.fromVolleyError(volleyError));
        });
    }

    @Override
    public void checkToken(final String token, final ResultCallback<String> resultCallback2, final ErrorCallback errorCallback) {
        // An empty or null token fails with code -1 without a request; only this branch tolerates
        // a null errorCallback.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

        } else if (!TextUtils.isEmpty(cachedPayload)) {
            // Once a payload is cached, no request is made: an equal token succeeds, and any other
            // gets code 2, the same code the server uses for a mismatch.
            if (cachedPayload.equals(token)) {
                resultCallback2.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // With nothing cached, the server result decides: 1 succeeds, 2 and 3 keep their
            // codes, and any other value maps to code 0.
            apiClient.postValue(token, new Response.Listener() {
                @Override
                public void onResponse(Object t) {
                    JSONObject jsonObject = (JSONObject) t;
                    int result = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    switch (result) {
                        case 1:
                            // 成功
                            setCachedPayload(InnerBuyManager.this, token);
                            // The accepted token becomes the cached payload in memory and in MMKV,
                            // so later checks are answered locally.
                            MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                            resultCallback2.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case 2:
                            // 不匹配
                            errorCallback.onError(new ServerErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        case 3:
                            errorCallback.onError(new ServerErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        default:
                            // 默认为未知失败
                            errorCallback.onError(new ServerErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Transport failures use code 500 with the Volley message.
                    errorCallback.onError(new ServerErrorInfo(500, volleyError.getMessage()));
                }
            });
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public void queryOrders(ResultCallback<JSONArray> resultCallback2, ErrorCallback errorCallback) {
        // Sends whatever userId currently holds, including null.
        apiClient.postOptionalAction(userId, jSONObject -> {
            JSONArray array = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                resultCallback2.onSuccess(array);
            } else {
                errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void purchase(Activity activity, int innerBuyPlatform, CommodityBean params, ResultCallback<PayResult> resultCallback2, ErrorCallback errorCallback) {
        // Only platforms 0, 1 and 2 are accepted; anything else fails with code -1 and sends no
        // request.
        if (innerBuyPlatform != 0 && innerBuyPlatform != 1 && innerBuyPlatform != 2) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // 0 is treated as 1, so 0 and 1 both take PurchaseCallback's startPay branch, and 2 takes
        // the pay branch.
        innerBuyPlatform = innerBuyPlatform == 0 ? 1 : innerBuyPlatform;

        // The normalized platform is sent and also given to PurchaseCallback, which chooses the
        // payment path from it.
        apiClient.postFullEvent(
                userId,
                params.getProductId(),
                params.getProductName(),
                innerBuyPlatform,
                params.getExtra(),
                new PurchaseCallback(this, errorCallback, innerBuyPlatform, resultCallback2, activity),
                error -> {
                    ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                    // The failure is reported with a fixed prefix on its message before the caller
                    // is told.
                    AdReporter2.reportCode(errorInfo.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                    errorCallback.onError(errorInfo);
                }
        );
    }


    @Override
    public void purchaseOnTop(CommodityBean params, ResultCallback<PayResult> callback, ErrorCallback errorCallback) {
        // Uses the current top activity and platform 1.
        purchase(ActivityUtils.getTopActivity(), 1, params, callback, errorCallback);
    }

    @Override
    public void queryPayStatus(final CommodityBean params, final ResultCallback<PayResult> callback, ErrorCallback errorCallback) {
        // Fails with code -1, sending no request, unless a specific package is installed.
        if (!AppUtils3.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        apiClient.postEventDetails(userId, params.getProductId(), 2, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                if (jsonObject == null) {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }

                String encryptedPayTunnelInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long innerTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The returned expiry is saved to the field and to MMKV, together with the current
                // key, before decryption, so it is kept even if later steps throw.
                applyExpireTime(InnerBuyManager.this, innerTime);

                // 处理订单
                try {
                    // Any exception from decryption or openUrl becomes code -1; success only means
                    // openUrl returned without throwing, reported with the order id.
                    String decodedPayTunnelInfo = StringCipher.decrypt(encryptedPayTunnelInfo);
                    ComponentRegistry.get(PaymentAuthenticator.class).openUrl(SdkFacade.getContext(), decodedPayTunnelInfo);

                    PayResult resultInfo = new PayResult();
                    resultInfo.setOrderId(orderId);
                    callback.onSuccess(resultInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, error -> {
            errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void queryOrderStatus(final String orderId, final ResultCallback<OrderStatus> callback, final ErrorCallback errorCallback) {
        apiClient.postOptionalValue(orderId, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // The whole reply is mapped onto OrderStatus with fastjson; a null result is
                // reported as code -1.
                OrderStatus orderStatus = JSON.parseObject(jsonObject.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    callback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
            }
        });
    }

    @Override
    public void queryAllProducts(ResultCallback<JSONArray> resultCallback2, ErrorCallback errorCallback) {
        // A null filter is passed straight to queryProducts.
        queryProducts(null, resultCallback2, errorCallback);
    }

    // 事件上报
    public static void recordEvent(InnerBuyManager manager, String orderId, int platform, int errorCode, String errorMsg) {
        // Static entry used by the purchase callback classes to log an outcome against this
        // manager.
        manager.sendEvent(orderId, platform, errorCode, errorMsg);
    }

    private void sendEvent(String orderId, int platform, int errorCode, String errorMsg) {
        // A JSONException is only printed, and the event is still tracked with whatever fields
        // were put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ComponentRegistry.get(ApplicationHolder.class).track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Unlike the fetch path in queryMembership, this sets only the expiry and the key; payload and
     * fetch time are left unchanged.
     */
    private void saveState(long expireTime) {
        this.expireTime = expireTime;

        MMKV mmkv = MmkvHelper.getMmkv(STORE_NAME);
        mmkv.encode(KEY_EXPIRE_TIME, expireTime);
        mmkv.encode(KEY_USER_ID, buildKey());
    }

    private String buildKey() {
        JSONObject deviceId = DeviceInfoUtils.buildDeviceInfo(application);
        // The key joins a device-info field, the SDK version name and the config id, so a change
        // in any of them invalidates the cache in queryMembership.
        return deviceId.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + SdkFacade.getVersionName() + SdkFacade.getConfig().getConfigId();
    }

    private void clearCache() {
        // Wipes the whole store, including the cached token and key.
        MmkvHelper.getMmkv(STORE_NAME).clearAll();
    }

    /**
     * These static accessors give the anonymous listeners and the callback classes access to
     * private state; each setter returns the value it stored.
     */
    public static Application getApplication(InnerBuyManager manager) {
        return manager.application;
    }

    public static long getCacheTime(InnerBuyManager manager) {
        return manager.cacheTime;
    }

    public static long setCacheTime(InnerBuyManager manager, long cacheTime) {
        manager.cacheTime = cacheTime;
        return cacheTime;
    }

    public static long setExpireTime(InnerBuyManager manager, long expireTime) {
        manager.expireTime = expireTime;
        return expireTime;
    }

    public static String setCachedPayload(InnerBuyManager manager, String cachedPayload) {
        manager.cachedPayload = cachedPayload;
        return cachedPayload;
    }

    public static void applyExpireTime(InnerBuyManager manager, long expireTime) {
        manager.saveState(expireTime);
    }

    public static String getKey(InnerBuyManager manager) {
        return manager.buildKey();
    }
}
