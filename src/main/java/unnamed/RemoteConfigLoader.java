/*
 * Loads remote configuration over HTTP and keeps what it needs in MMKV storage. fetchConfig posts
 * form data; on success handleConfigResponse starts a token check for the request URL, stores that
 * URL under KEY_CONFIG and reports success, which getCachedConfig and hasCachedConfig later read
 * back. refreshConfig posts to a URL and, on success, saves the boot-relative clock under
 * KEY_TIMESTAMP, which getRemainingTtl turns into the seconds left in a 60-second window. All
 * failures go through dispatchError, and one shared instance is handed out by a lazily created
 * holder.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 中心化拉取远程Json字段
 *
 */
public class RemoteConfigLoader {

    private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String KEY_CONFIG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private RemoteConfigLoader() {
    }

    private void onVolleyError(ConfigCallbacks.AdListener ltn, VolleyError error) {
        dispatchError(error, ltn);
    }

    /**
     * 获取实例
     */
    public static RemoteConfigLoader getInstance() {
        // The holder class is only initialised on this first call, so the instance is created
        // lazily, and the JVM's class-initialisation locking makes that creation thread-safe
        // without explicit synchronisation.
        return  SingletonHolder.getInstance();
    }

    /**
     * The token check's callbacks are empty, so the listener is told about success right away,
     * without waiting for that check.
     */
    private void handleConfigResponse(String url, ConfigCallbacks.AdListener ltn, JSONObject resp) {
        // 收到url，去拉配置
        ComponentRegistry.get(InnerBuyConstants.class).checkToken(url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String ins) {

            }
        }, new ErrorCallback() {
            @Override
            public void onError(ServerErrorInfo info) {

            }
        });
        // 存储url至mmkv
        MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).encode(KEY_CONFIG, url);
        // 回调加载成功
        if (ltn != null) {
            // 通知成功
            ltn.onResult(true, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), resp);
        }
    }

    /**
     * Starts from default code and message strings and replaces them only for a YGServerError; any
     * other error, and a null error (instanceof is false for null), is reported with the defaults
     * and an empty JSONObject.
     */
    private void dispatchError(VolleyError error, ConfigCallbacks.AdListener ltn) {
        String code = StringDecoder.decode(new byte[] {}, new byte[] {});
        String msg = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (error instanceof YGServerError) {
            YGServerError yge = (YGServerError) error;
            code = String.valueOf(yge.getErrorCode());
            msg = yge.getMessage();
        }
        if (ltn != null) {
            // 回调通知失败
            ltn.onResult(false, code, msg, new JSONObject());
        }
    }

    /**
     * Example with a 60-second TTL: saved 12,500 ms ago gives 60,000 - 12,500 = 47,500 ms, that is
     * 47.5 s, rounded up to 48; saved 70,000 ms ago gives -10 s, clamped to 0.
     */
    private long computeRemainingSeconds(long ttlSeconds) {
        // 容错处理：非法时长默认60秒
        if (ttlSeconds <= 0L) {
            ttlSeconds = 60L;
        }
        long savedTs = MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).decodeLong(KEY_TIMESTAMP, 0L);
        if (savedTs == 0) {
            return 0L; // 无缓存时间戳，返回0
        }
        // 计算已过去的毫秒数
        long elapsed = SystemClock.elapsedRealtime() - savedTs;
        // elapsedRealtime restarts at boot, so a timestamp saved before a reboot can be ahead of
        // the current clock; that case and an equal value both give 0.
        if (elapsed <= 0) {
            return 0L; // 时间戳异常，返回0
        }
        // 总毫秒 - 已过去毫秒 → 转换为秒
        double remainingMs = ttlSeconds * 1000.0 - elapsed;
        double result = remainingMs / 1000.0;
        // 向上取整为秒，负数按0返回
        long remainingSec = (long) Math.ceil(result);
        return remainingSec >= 0L ? remainingSec : 0L;
    }

    private void onVolleyFailure(ConfigCallbacks.AdListener ltn, VolleyError error) {
        dispatchError(error, ltn);
    }

    /**
     * 获取mmkv存储的全局配置
     */
    public String getCachedConfig() {
        return MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).decodeString(KEY_CONFIG, "");
    }

    /**
     * 服务器请求获取配置url，再请求对应的规则配置，并最终mmkv到本地
     *
     * @param url  服务器请求的地址
     * @param data 要提交的post参数
     * @param ltn  加载配置地址的结果
     */
    public void fetchConfig(String url, String data, ConfigCallbacks.AdListener ltn) {
        // A new JsonRequestClient is built for each call; success goes to handleConfigResponse
        // with the original URL, and failure goes to dispatchError through onVolleyError.
        new JsonRequestClient(SdkFacade.getApplication()).postRequestWithPair(url, data,
                resp -> handleConfigResponse(url, ltn, resp),
                error -> onVolleyError(ltn, error));
    }

    public boolean hasCachedConfig() {
        // Missing data reads back as the empty default, so this is false until fetchConfig has
        // stored a non-empty URL.
        return !TextUtils.isEmpty(getCachedConfig());
    }

    /**
     * 刷新配置
     */
    public void refreshConfig(String url, ConfigCallbacks.AdListener ltn) {
        // Unlike fetchConfig, this stores no configuration; on success it only records the time
        // that getRemainingTtl measures from.
        new JsonRequestClient(SdkFacade.getApplication()).postRequest(url,
                resp -> {
                    // 更新mmkv缓存时间戳（使用系统启动以来毫秒，适合计时）
                    MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).encode(KEY_TIMESTAMP, SystemClock.elapsedRealtime());
                    // 回调通知成功
                    if (ltn != null) {
                        ltn.onResult(true, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), resp);
                    }
                },
                error -> onVolleyFailure(ltn, error)
        );
    }

    /**
     * 获取单例holder
     */
    private static final class SingletonHolder {
        private static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();

        private SingletonHolder() {
        }

        public static RemoteConfigLoader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取远程配置剩余有效秒数，使用默认60秒作为TTL过期时长
     */
    public long getRemainingTtl() {
        return computeRemainingSeconds(60L);
    }

}
