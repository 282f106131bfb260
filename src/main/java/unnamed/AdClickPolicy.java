package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A policy AdScheduler runs when an ad is shown (execute) and once at start (setCallback): counts,
 * revenue and price reports; each hands its value on through the RevenueCallback.
 */
public interface AdClickPolicy {
    void execute(AdLoader loader, RevenueCallback callback);

    void setCallback(RevenueCallback callback);

    int getPolicyCode();

    interface RevenueCallback {
        void onRevenue(String value);
    }
}
