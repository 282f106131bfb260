/*
 * Decides whether a price string is high enough to accept, using the ad info stored locally
 * through SettingsStore2. First, the first threshold range whose bounds contain today's stored
 * ecpm sets a floor, and a price at or above that range's ecpm passes at once. Otherwise the
 * newest recentTimes prices in the stored history are averaged and scaled by beyondPercent times a
 * decoded factor, and a price at or above that result passes. With no stored info, or when neither
 * test passes, the answer is false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class PriceThresholdChecker {

    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isEligible(List<VideoPlayStats> thresholds, PercentileStats percentileConfig, String price) {
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (thresholds != null) {
                thresholds.toString();
            }
            if (percentileConfig != null) {
                percentileConfig.toString();
            }
        }
        // A null result skips both checks, so without stored info the method returns false.
        AdInfo3 localInfo = SettingsStore2.loadConfig();
        if (localInfo != null) {
            String infoText = StringDecoder.decode(new byte[]{}, new byte[]{}) + localInfo.toString();
            //step1. 检查播放次数的ecpm
            if (thresholds != null) {
                long todayEcpm = localInfo.todayEcpm;
                // only the first range containing the value is checked
                for (final VideoPlayStats time : thresholds) {
                    // Both bounds are inclusive: for a range of 10 to 20, a todayEcpm of 10 or 20
                    // matches.
                    if (time.startVideoTimes <= todayEcpm && todayEcpm <= time.endVideoTimes) {
                        if (DebugConfig.isEnabled()) {
                            String matchText = StringDecoder.decode(new byte[]{}, new byte[]{}) + time.toString();
                        }
                        try {
                            // The comparison is numeric via BigDecimal, so "5.0" against "5"
                            // counts as equal and passes; a price or ecpm that fails to parse is
                            // swallowed by the catch.
                            if (new BigDecimal(price).compareTo(new BigDecimal(time.ecpm)) >= 0) {
                                if (DebugConfig.isEnabled()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        // Reached when the matched range rejects the price or parsing failed;
                        // control then goes on to the percentile check instead of returning.
                        break;
                    }
                }
            }
            if (DebugConfig.isEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            //step2.检查百分比
            if (percentileConfig != null) {
                String history = localInfo.priceHistory;
                if (history != null) {
                    // The stored history is split on a decoded delimiter into separate price
                    // strings.
                    List<String> hisList = Arrays.asList(history.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int maxTimes = percentileConfig.recentTimes;
                    if (DebugConfig.isEnabled()) {
                        String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + hisList.size();
                    }
                    // With fewer recorded prices than the window needs, the percentile check is
                    // skipped and the method falls through to false.
                    if (hisList.size() >= maxTimes) {
                        if (DebugConfig.isEnabled()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        int len = hisList.size();
                        if (len > maxTimes) {
                            // Keeps only the newest maxTimes entries from the end of the list:
                            // with 5 entries and maxTimes 3, indices 2 to 4 remain.
                            hisList = hisList.subList(len - maxTimes, hisList.size());
                        }
                        BigDecimal totalPrice = new BigDecimal(0);
                        for (final String item : hisList) {
                            // This parsing sits outside the try, so a history entry that is not a
                            // number throws NumberFormatException out of the method.
                            totalPrice = totalPrice.add(new BigDecimal(item));
                        }
                        try {
                            // Division keeps the sum's scale and rounds half up: entries 1.5, 2.0
                            // and 3 sum to 6.5, and 6.5 / 3 gives 2.2. With maxTimes 0 the window
                            // is empty, the division throws ArithmeticException, and the catch
                            // turns that into a false result.
                            BigDecimal avg = totalPrice.divide(new BigDecimal(hisList.size()), RoundingMode.HALF_UP);
                            BigDecimal beyondPercent = new BigDecimal(percentileConfig.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            BigDecimal minPrice = avg.multiply(beyondPercent);
                            if (DebugConfig.isEnabled()) {
                                String minPriceText = StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice.toString();
                            }
                            // The price must reach the scaled average, inclusive, to pass.
                            if (new BigDecimal(price).compareTo(minPrice) >= 0) {
                                if (DebugConfig.isEnabled()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }

}
