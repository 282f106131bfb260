package unnamed;

/**
 * Reports counts of the ad chains' steps (e.g. how many candidates a position's strategy produced) as statistics
 * events through EventReporter4. The count names are hidden strings in this code base.
 */
public final class AdStatsReporter {

    /** The number of candidate loaders a strategy round produced (TimingAdLoader.logResults). */
    public static final String CANDIDATE_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdStatsReporter INSTANCE = new AdStatsReporter();

    private AdStatsReporter() {
    }

    public static AdStatsReporter getInstance() {
        return INSTANCE;
    }

    public void reportCount(String name, int count) {
        EventReporter4.reportIntPair(count, name);
    }
}
