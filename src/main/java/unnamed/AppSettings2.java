package unnamed;

/**
 * The SDK-wide price strategy of the bidding chains (PriceCompareAdLoader picks and logs by it, TimedAdLoader logs
 * it): the default strategy, a price cap (max price), an alternate one, or a competitive-bid floor.
 * Nothing in the app sets another strategy, so the default one is in force and the cap and floor are unset (null).
 */
public final class AppSettings2 {

    private static final int DEFAULT_STRATEGY = 0;
    private static final int MAX_PRICE_STRATEGY = 1;
    private static final int ALTERNATE_STRATEGY = 2;
    private static final int COMP_BID_STRATEGY = 3;

    private static volatile int strategy = DEFAULT_STRATEGY;
    private static volatile Double maxPrice;
    private static volatile Double compBidFloor;

    private AppSettings2() {
    }

    public static boolean isDefaultStrategy() {
        return strategy == DEFAULT_STRATEGY;
    }

    public static boolean isMaxPriceStrategy() {
        return strategy == MAX_PRICE_STRATEGY;
    }

    public static boolean isAlternateStrategy() {
        return strategy == ALTERNATE_STRATEGY;
    }

    public static boolean isCompBidStrategy() {
        return strategy == COMP_BID_STRATEGY;
    }

    /** The price cap of the max-price strategy. */
    public static Double getMaxPrice() {
        return maxPrice;
    }

    /** The floor a bid must stay under in the competitive-bid strategy. */
    public static Double getCompBidFloor() {
        return compBidFloor;
    }
}
