/*
 * Reports revenue by price for loaders of ad type 5. execute hands the loader's price to the
 * shared AdRevenueTracker. The value the tracker passes back is logged with the ad unit id and
 * forwarded as a string to the callback given to execute. A null loader or any other ad type
 * produces no report. setCallback does nothing, so a callback reaches this policy only through
 * execute.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 价格上报策略实现
 * 类型为 5 的广告按其价格回调收益
 */
public class PriceReportStrategy implements AdClickPolicy {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void execute(AdLoader loader, RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        if (null == loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011792L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (5 == loader.getAdType()) {
            // The code id is read before dispatch, so the lambda logs the unit that was priced
            // even if the tracker calls it later.
            String adUnitId = loader.getCodeId();
            AdRevenueTracker.getInstance().dispatchRevenue(loader.getPrice(), price -> {
                long callbackStart = System.currentTimeMillis();
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                AppLogger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                // The callback gets the text form of the tracker's value; a null callback fails
                // here rather than when execute starts.
                callback.onRevenue(price.toString());
                long l = System.currentTimeMillis() - callbackStart;
                if (l > 1703748011792L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011792L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setCallback(RevenueCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011792L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPolicyCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011792L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 6;
    }
}
