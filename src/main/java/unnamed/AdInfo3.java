package unnamed;

/** The local price record (JSON in SettingsStore2) that PriceThresholdChecker compares a price with. */
public class AdInfo3 {
    public long todayEcpm;
    public String priceHistory;
}
