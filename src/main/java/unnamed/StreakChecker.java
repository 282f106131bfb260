/*
 * Decides whether the current visit meets a day-and-visit rule, using state kept in the secondary
 * AppPrefs store: a day number, a visit count for that day, a start date and a JSON list of
 * RewardRecord rules. checkStreak loads that state and picks the first rule whose digit equals the
 * last character of the stored device id. It then works out which day since the start date today
 * is, may record the visit, and passes the rule's two values and the counters to isEligible.
 * Missing state, failed parsing or any exception gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class StreakChecker {
    public static final String storeKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * When recordVisit is true, the stored counters are updated and committed before the check.
     * When it is false they are only read, so repeated calls on the same day give the same answer.
     */
    public static boolean checkStreak(boolean recordVisit) {
        AppPrefs prefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        int dayNumber = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int dayCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String startDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String rulesJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + dayNumber + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String rulesMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + rulesJson;
        // The -1 and empty defaults passed to the getters above mean a value was never stored. Any
        // one of them ends the check before parsing, and nothing is written.
        if (TextUtils.isEmpty(startDate) || dayNumber == -1 || dayCount == -1 || TextUtils.isEmpty(rulesJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            try {
                List records;
                // JSON.parseArray throws on malformed text. That lands in the catch below, which
                // also yields false.
                if ((records = JSON.parseArray(rulesJson, RewardRecord.class)) == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                } else {
                    String storedId = DeviceInfoHelper2.getStoredId(AppUtils4.getApplication());
                    // The id must be non-empty so that the substring below has a last character to
                    // take.
                    if (TextUtils.isEmpty(storedId)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    } else {
                        // The rule is picked by the last character of the stored id
                        String lastDigit = storedId.substring(storedId.length() - 1);
                        Integer minStreak = null;
                        Integer maxStreak = null;
                        Iterator iterator = records.iterator();

                        // The outer loop never repeats, because every path after the inner loop
                        // returns.
                        while (true) {
                            while (iterator.hasNext()) {
                                RewardRecord record;
                                // Only the first matching record is used, so later records with
                                // the same digit are ignored. A record whose digit is null never
                                // matches.
                                if (!lastDigit.equals((record = (RewardRecord) iterator.next()).digit)) {
                                    continue;
                                }

                                minStreak = record.minStreak;
                                maxStreak = record.maxStreak;
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String matchMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.digit + StringDecoder.decode(new byte[]{}, new byte[]{}) + minStreak + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxStreak;
                                break;
                            }

                            // This is reached when no record matched or the match lacks either
                            // value. Both values must be non-null before they are unboxed for
                            // isEligible.
                            if (minStreak == null || maxStreak == null) {
                                return false;
                            }

                            String today = DateUtils2.formatDate(new Date());
                            // A result of -1 is treated as a failure below. Otherwise daysSince +
                            // 1 is a one-based day number, so the start date itself is day 1. For
                            // example, a start three days before today gives daysSince 3 and day
                            // 4.
                            int daysSince = DateUtils2.daysBetween(today, startDate);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder dateBuilder = new StringBuilder();
                            dateBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(today);
                            dateBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(startDate);
                            dateBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(daysSince);
                            String dateMessage = dateBuilder.toString();
                            if (daysSince == -1) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                return false;
                            }

                            if (recordVisit) {
                                // Same day as the stored one: count another visit, else start a new day
                                if (dayNumber == daysSince + 1) {
                                    // For example, a stored day 4 with count 2 on day 4 makes the
                                    // count 3, and only the count is written.
                                    ++dayCount;
                                } else {
                                    // A visit on a different day restarts the count at 1 and
                                    // stores the new day number.
                                    dayCount = 1;
                                    dayNumber = daysSince + 1;
                                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayNumber);
                                }

                                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayCount);
                                // Neither put is persisted until this commit, so both values are
                                // saved together.
                                prefs.commit2();
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringBuilder countBuilder = new StringBuilder();
                                countBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dayCount).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dayNumber);
                                String countMessage = countBuilder.toString();
                            }

                            // When recordVisit is false, the stored counters are judged as they
                            // are, even if dayNumber belongs to an earlier day than today.
                            boolean eligible = isEligible(minStreak, maxStreak, dayNumber, dayCount);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder resultBuilder = new StringBuilder();
                            resultBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(eligible);
                            String resultMessage = resultBuilder.toString();
                            return eligible;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception here, including one from the preference writes, is printed and
                // turned into false.
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * minStreak chooses the day test: 0 means after day 1, 1 means day 1 only, and 2 means any
     * day. maxStreak chooses the count test: 0 means more than one visit, 1 means exactly one, and
     * 2 means any count. Both tests must pass. For example, (0, 1) with day 3 and count 1 gives
     * true, but with count 2 it gives false.
     */
    public static boolean isEligible(int minStreak, int maxStreak, int dayNumber, int dayCount) {
        if (minStreak == 0 && maxStreak == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber > 1 && dayCount > 1;
        } else if (minStreak == 0 && maxStreak == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber > 1 && dayCount == 1;
        } else if (minStreak == 0 && maxStreak == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber > 1;
        } else if (minStreak == 1 && maxStreak == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber == 1 && dayCount > 1;
        } else if (minStreak == 1 && maxStreak == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber == 1 && dayCount == 1;
        } else if (minStreak == 1 && maxStreak == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayNumber == 1;
        } else if (minStreak == 2 && maxStreak == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayCount > 1;
        } else if (minStreak == 2 && maxStreak == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayCount == 1;
        } else {
            if (minStreak == 2 && maxStreak == 2) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Only the pair (2, 2) gives true here. Every other pair not matched above, including
            // negative values or values above 2, gives false.
            return minStreak == 2 && maxStreak == 2;
        }
    }
}
