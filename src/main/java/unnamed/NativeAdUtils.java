/*
 * Formats fields of a Baidu NativeResponse for display: a check that an app ad carries all its
 * required details, a relative age label built from a publish time string, and a download-count
 * label that switches to units of 10000 at 10000 and above.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NativeAdUtils {
    // 基础时间单位
    private static final long SECONDS_PER_MINUTE = 60;
    /**
     * These work out to 3600, 86400, 2592000 and 31536000 seconds; a month is a fixed 30 days and
     * a year a fixed 365 days, with no calendar rules.
     */
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    private static final long SECONDS_PER_30_DAYS = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * True only for action type 2 when version, publisher, permission link and privacy link are
     * all non-empty; a null model throws.
     */
    public static boolean isAppAd(NativeResponse model) {
        return model.getAdActionType() == 2
                && !TextUtils.isEmpty(model.getAppVersion())
                && !TextUtils.isEmpty(model.getPublisher())
                && !TextUtils.isEmpty(model.getAppPermissionLink())
                && !TextUtils.isEmpty(model.getAppPrivacyLink());
    }

    /**
     * Returns the input unchanged when parsing throws anything, yields null, or gives a time later
     * than now; the variables named in seconds hold milliseconds until the division below.
     */
    public static String formatRelativeTime(String apkPublishTime) {
        String ret = apkPublishTime;

        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode((new byte[]{}), (new byte[]{})), Locale.US);
            Date date = format.parse(apkPublishTime);
            if (date == null) {
                return ret;
            }
            long publishTimeSeconds = date.getTime();
            long nowSeconds = System.currentTimeMillis();
            if (nowSeconds < publishTimeSeconds) {
                return ret;
            }

            // Example: a publish time 90 minutes ago gives 5400 seconds, which is not under 3600
            // but under 86400, so the hour branch yields 5400 / 3600 = 1 before its suffix.
            long duration = (nowSeconds - publishTimeSeconds) / 1000;
            if (duration < SECONDS_PER_MINUTE) {
                return StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            } else if (duration < SECONDS_PER_HOUR) {
                ret = (int) (duration / SECONDS_PER_MINUTE) + StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            } else if (duration < SECONDS_PER_DAY) {
                ret = (int) (duration / SECONDS_PER_HOUR) + StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            } else if (duration < SECONDS_PER_30_DAYS) {
                ret = (int) (duration / SECONDS_PER_DAY) + StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            } else if (duration < SECONDS_PER_YEAR) {
                ret = (int) (duration / SECONDS_PER_30_DAYS) + StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            } else {
                ret = (int) (duration / SECONDS_PER_YEAR) + StringDecoder.decode((new byte[]{}),
                        (new byte[]{}));
            }
        } catch (Throwable ignored) {
        }

        return ret;
    }

    /**
     * Negative counts print as 0. Example: 123456 gives 12, then remain 3456 gives one digit 3
     * after the separator, then the suffix; the remainder shows only its thousands digit, so 10500
     * gives 1, the separator and 0.
     */
    public static String formatCount(int downloadCount) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode((new byte[]{}),
                (new byte[]{})));
        if (downloadCount < 0) {
            sb.append(0);
        } else if (downloadCount < 10000) {
            sb.append(downloadCount);
        } else {
            sb.append(downloadCount / 10000);
            int remain = downloadCount % 10000;
            if (remain > 0) {
                sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
                sb.append(remain / 1000);
            }
            sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return sb.toString();
    }
}
