package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器抽象基类。
 *
 * <p>以 {@link AdLoader} 单向链表管理多个广告来源的加载。
 */
public abstract class AdLoadManager extends BaseAdSlot implements Observer {

    public static final int MSG_LOADER_SUCCESS = 1;
    private static final int MAX_RETRY_COUNT = 25;
    public static final int UNSET = -1;

    private boolean isInitialized = false;
    private boolean isBannerMode;
    private boolean cacheDisabled;
    public BaseAdSlot parentRequest;
    public boolean requiresSubRequest;
    public boolean exhausted;
    public boolean finished;
    public boolean isCacheEnabled = false;
    public boolean isLoading;
    public AdLoader currentLoader;
    public boolean canFallback;
    private AdLoader cachedLoader;
    private AdLoader delayedLoader;
    private double floorPrice = -1.0;
    public AdChainLoader2 adConfig;
    private AdStatsTracker chain;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 异步消息处理器（标记 loader 成功状态）。
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startAt = System.currentTimeMillis();
            if (message.what == 1) {
                AdLoader loader = (AdLoader) message.obj;
                getLoaderFlags(AdLoadManager.this).put(loader, Boolean.TRUE);
                AppLogger.infoWithFile(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSession().getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logToFile);
            }
            long cost = System.currentTimeMillis() - startAt;
            if (cost > 1703748011681L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    public AdLoadManager(SessionInfo2 sessionInfo) {
        super(sessionInfo);
    }

    private AdLoader findBestLoader(AdLoader successLoader) {
        long startAt = System.currentTimeMillis();
        AdLoader best = null;
        if (firstLoader == null) {
            long cost = System.currentTimeMillis() - startAt;
            if (cost > 1703748011683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (cursor != successLoader) {
                if (cursor.isSucceeded() && cursor.isAvailable()) {
                    if (best == null && cursor.price != null) {
                        best = cursor;
                        break;
                    }
                    if (cursor.price != null) {
                        if (cursor.price > best.price) {
                            best = cursor;
                            break;
                        }
                    }
                }
                if (cursor.isSubRequest && cursor.loaded) {
                    if (best == null && cursor.price != null) {
                        best = cursor;
                    } else if (cursor.price != null && cursor.price > best.price) {
                        best = cursor;
                    }
                }
            }
            cursor = cursor.next();
        }
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private boolean canLoadNextLoader() {
        long startAt = System.currentTimeMillis();
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            if (cursor.isSucceeded() && cursor.isAvailable() && cursor.isExpired()) {
                long cost = System.currentTimeMillis() - startAt;
                if (cost > 1703748011682L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cursor.isSubRequest) {
                if (cursor.loaded) {
                    long cost = System.currentTimeMillis() - startAt;
                    if (cost > 1703748011682L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                cursor = cursor.next();
            } else {
                long cost = System.currentTimeMillis() - startAt;
                if (cost > 1703748011682L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011682L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startFallbackLoad() {
        long startAt = System.currentTimeMillis();
        finished = true;
        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        startLoader(cachedLoader);
        long cost = System.currentTimeMillis() - startAt;
        if (cost > 1703748011683L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
