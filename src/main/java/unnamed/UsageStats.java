package unnamed;

/** The app's use counts as UsageStore keeps them (stored as JSON): today's, the total and when the last one was recorded. */
public class UsageStats {
    public int todayCount;
    public int totalCount;
    public long lastRecordTime;
}
