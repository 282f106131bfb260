/*
 * Click policy with code 7 that, for loaders whose ad type is 6 or 4, asks the shared
 * AdRevenueTracker to dispatch revenue for the value from getEcpm and forwards the resulting price
 * as a string to the callback given to execute. Other loader types and a null loader produce no
 * callback.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PriceLoader implements AdClickPolicy {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void execute(AdLoader loader, RevenueCallback callback) {
        long start = System.currentTimeMillis();
        try {

            // A null loader returns before any tracker call, so the callback is never invoked.
            if (loader == null) {
                return;
            }
            // 仅对类型为6或4的加载器请求收益
            int sourceType = loader.getAdType();
            if (sourceType == 6 || sourceType == 4) {
                // The lambda runs whenever the tracker supplies the price; it logs the loader's
                // source id and the price, then passes price.toString() to the callback captured
                // from execute.
                AdRevenueTracker.getInstance().dispatchRevenue(loader.getEcpm(), adEarningPrice -> {
                    long cost1 = System.currentTimeMillis();
                    try {
                        String providerId = loader.getSourceId();
                        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + providerId);
                        AppLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adEarningPrice.toString());
                        callback.onRevenue(adEarningPrice.toString());
                    } finally {
                        long cost = System.currentTimeMillis() - cost1;
                        if (cost > 1703748011792L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011792L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setCallback(RevenueCallback callback) {
        long start = System.currentTimeMillis();
        try {

        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011792L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPolicyCode() {
        long start = System.currentTimeMillis();
        try {
            // Fixed identifier for this policy; it returns 7 regardless of any state.
            return 7;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703748011792L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
