/*
 * Abstract base for ad loaders that bid on price against other loaders. startAd runs the inherited
 * prepare step and then the subclass's performRequest. setupBid stores a server-side bid result
 * and makes its price this loader's ecpm. When the bidding is settled, onBidWin or onBidLose acts
 * only if isBidding(): it swaps statuses with the other loader, keeps a reference to it, derives a
 * price in hundredths, hands control to applyCompetitor or applyUpstream, and reports that price
 * through EventReporter4 when a token or tag is set. Most methods also time themselves and print
 * the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 这是一个广告竞价的基类
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Slot id handed in by setupBid.
     */
    public String slotId;

    /**
     * Token handed in by setupBid; onBidWin reports the win only when this is non-empty.
     */
    public String bidToken;

    /**
     * Tag handed in by setupBid as product; onBidLose reports the loss only when this is
     * non-empty.
     */
    public String reportTag;

    /**
     * 竞价失败时传入的广告加载器
     */
    public AdLoader upstreamLoader;

    /**
     * 竞价胜出时传入的对手广告加载器
     */
    public AdLoader competitorLoader;

    public AdLoader relatedLoader;

    /**
     * 竞价胜出时为 true，失败时为 false
     */
    @Deprecated
    public boolean wonBid;

    /**
     * Loss-side price: toCentPrice of the winner's ecpm, set in onBidLose before applyUpstream
     * runs.
     */
    public int roundedPrice;

    /**
     * Win-side price: the result of computeBidPrice, set in onBidWin before applyCompetitor runs.
     */
    public int adjustedPrice;

    public BiddingAdLoader(Context context, AdSwitchController timer,
                              PositionConfigBean.PositionConfigItem slot, AdListener3 listener, AdSlotState state, String configTag) {
        super(context, timer, slot, listener, state, configTag);
    }

    /**
     * 记录日志并做加载前的准备，最终调用子类实现的请求动作。
     */
    public void startAd() {
        // The elapsed time is printed only when it exceeds the fixed threshold below; the same
        // timing pattern recurs in most methods of this class.
        long ms = System.currentTimeMillis();
        AppLogger.debugChunked(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The inherited prepare step runs before the request that each network's subclass sends in
        // performRequest.
        prepare();
        performRequest();
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行竞价行为
     *
     * @return ecpm, 乘以 100
     */
    public int computeBidPrice() {
        long ms = System.currentTimeMillis();
        // rate is the markup added to the competitor's ecpm. Example: own ecpm 10.0, competitor
        // 8.0 and rate 0.5 give min(9.95 to 9.99, 8.5) = 8.5, returned as 850. With no competitor
        // both sides start from the own price, so 5.0 with a cut of 0.01 gives 499 whenever rate
        // is at least -0.01. intValue drops any fraction left after scaling.
        BigDecimal rate = AdConfigManager.getInstance().getRateMultiplier();
        // 随机取 1 到 5 之间的整数
        double randomValue = (1 + 5 * Math.random());
        // The floor of a value in [1, 6) is one of 1 through 5, each equally likely.
        randomValue = Math.floor(randomValue);
        // 没有对手时以自身价格为准
        double competitorPrice = competitorLoader != null ? competitorLoader.getEcpm() : getEcpm() ;
        // 取「自身价格减去 0.01 到 0.05」与「对手价格加上加价」中的较小值
        double bidValue = Math.min(getEcpm() - (0.01 * randomValue), competitorPrice + rate.doubleValue());
        // 保证了非负
        int res = Math.max(0, 
                BigDecimal.valueOf(bidValue)
                        .multiply(BigDecimal.valueOf(100))
                        .intValue());
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 竞价失败时调用，按胜出方的价格计算上报价格。
     */
    @Override
    public void onBidLose(AdLoader loader) {
        long ms = System.currentTimeMillis();
        super.onBidLose(loader);

        // Loaders not in bidding mode stop after the superclass call; the statuses, price and
        // report below apply only while bidding.
        if (isBidding()) {
            wonBid = false;
            // Status 8 marks this loser and 4 the winner, the same two codes that onBidWin assigns
            // the other way round. loader must not be null here, because it is used without a
            // check.
            setStatus(8);
            loader.setStatus(4);
            this.upstreamLoader = loader;
            roundedPrice = toCentPrice(loader.getEcpm());
            AppLogger.debugChunked(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.upstreamLoader.getEcpm() +StringDecoder.decode(new byte[]{}, new byte[]{})+ roundedPrice+StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + roundedPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Called only after upstreamLoader and roundedPrice are set, so the subclass can read
            // both.
            applyUpstream();
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPrice);
            // This message is logged only while the config manager is not paused.
            if (!AdConfigManager.getInstance().isPaused()) {
                logMessage(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // The loss is reported with roundedPrice only for a non-empty reportTag; false is
            // passed here, where onBidWin passes true.
            if (!TextUtils.isEmpty(reportTag)) {
                EventReporter4.reportWithFlag(statistics, false, roundedPrice);
            }
        }


        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true for this class and for any subclass that does not override it, as
     * isBidSupported below also does.
     */
    @Override
    public boolean isBiddingLoader() {
        long ms = System.currentTimeMillis();
        
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isBidSupported() {
        long ms = System.currentTimeMillis();
        
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 发起广告请求
     */
    public abstract void performRequest();

    /** Whether this loader's position asks for a server-side bid first (a bidding loader of bid type 3). */
    public boolean canBid() {
        return isBidding() && isTertiaryType();
    }

    /** Whether the network's loader takes part in a server-side bid; the networks' loaders that do say so. */
    public boolean canRequestBid() {
        return canBid();
    }

    /** A server-side bid's result is dropped unused: a network's loader sends its loss notice URLs (reportTag) here. */
    public void fetchUrlList() {
    }

    /** Hooks around a bid result handed in by setupBid (before / after its timing is recorded); the networks' bidding loaders override them. */
    protected void prepareBid() {
    }

    protected void onBidSetup() {
    }

    /**
     * Takes a server-side bid result. The price becomes this loader's ecpm through setEcpm, so
     * computeBidPrice and getEcpm callers see it. prepareBid runs before the start time is
     * recorded, and onBidSetup runs after it and after the log.
     */
    public void setupBid(String adSlotId, Double adPrice, String adToken, String product) {
        long ms = System.currentTimeMillis();
        this.slotId = adSlotId;
        this.bidPrice = adPrice;
        this.bidToken = adToken;
        this.reportTag = product;
        setEcpm(adPrice);
        prepareBid();
        // 设置时间监测
        statistics.setStartTime(SystemClock.uptimeMillis());
        AppLogger.debugChunked(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPrice);
        onBidSetup();
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 价格加上配置的增量后向下取整，再乘以 100
     *
     * @param price 原始价格
     */
    public int toCentPrice(double price) {
        long ms = System.currentTimeMillis();
        // minPrice is the configured increment. Example: a price of 12.34 plus 0.5 gives 12.84,
        // which is cut to 12 and returned as 1200, so results are whole multiples of 100.
        // RoundingMode.DOWN truncates toward zero, so with an increment of 0 a price of -1.5 gives
        // -100. Sums of 21474837 or more overflow int, and intValue keeps only the low 32 bits.
        BigDecimal minPrice = AdConfigManager.getInstance().getMinPrice();
        int res = BigDecimal.valueOf(price).add(minPrice)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 竞价胜出时调用，根据对手价格计算出价。
     */
    @Override
    public void onBidWin(AdLoader loader) {
        long ms = System.currentTimeMillis();
        super.onBidWin(loader);
        if (isBidding()) {
            wonBid = true;
            setStatus(4);
            // The other loader may be null when there is no competitor; computeBidPrice then falls
            // back to this loader's own ecpm.
            if (loader != null) loader.setStatus(8);
            // Stored before computeBidPrice, which reads competitorLoader for the competitor's
            // price.
            this.competitorLoader = loader;
            adjustedPrice = computeBidPrice();
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adjustedPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs after adjustedPrice is set, so the subclass can use it.
            applyCompetitor();
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedPrice);
            // The win is reported with adjustedPrice only for a non-empty bidToken.
            if (!TextUtils.isEmpty(bidToken)) {
                EventReporter4.reportWithFlag(statistics, true, adjustedPrice);
            }
        }
        ms = System.currentTimeMillis() - ms;

        if (ms > 1703748011681L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败后由子类处理
     */
    public abstract void applyUpstream();

    /**
     * 竞价胜出后由子类处理
     */
    public abstract void applyCompetitor();
}
