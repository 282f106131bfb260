package unnamed;

/**
 * One streak rule of StreakChecker (parsed from JSON): for ids ending in digit, the streak must lie
 * between minStreak and maxStreak days.
 */
public class RewardRecord {
    public String digit;
    public Integer minStreak;
    public Integer maxStreak;
}
