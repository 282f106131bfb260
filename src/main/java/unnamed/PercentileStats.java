package unnamed;

/** Price rule of PriceThresholdChecker: the last recentTimes prices, and how many percent of their average a price must reach. */
public class PercentileStats {
    public int recentTimes;
    public int beyondPercent;
}
