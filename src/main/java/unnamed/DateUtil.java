package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Parses a date string using the configured pattern.
     *
     * @param date The date string to parse.
     * @return The parsed date, or null if the date string is invalid.
     */
    public static Date parseDate(String date) {
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        ParsePosition position = new ParsePosition(0);
        return format.parse(date, position);
    }

    /**
     * Formats a timestamp using the configured pattern.
     *
     * @param millis The timestamp in milliseconds.
     * @return The formatted string.
     */
    public static String formatMillis(long millis) {
        String timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(millis));
    }

    /**
     * Returns the minute of the hour for a timestamp.
     *
     * @param millis The timestamp in milliseconds.
     * @return The minute of the hour as a string.
     */
    public static String minuteOfHour(long millis) {
        long millisPerDay = 24L * 60L * 60L * 1000L;
        long dayStart = (millis / millisPerDay) * millisPerDay;
        long minuteMillis = millis - dayStart;
        final long millisPerHour = 60L * 60L * 1000L;
        long hourPart = (minuteMillis / millisPerHour) * millisPerHour;
        long totalMinutes = (minuteMillis - hourPart) / (60L * 1000L);
        return "" + totalMinutes;
    }

    /**
     * Parses a string using the configured pattern and returns milliseconds.
     *
     * @param time The string to parse.
     * @return The parsed time in milliseconds, or 0 when the string does not match the pattern.
     */
    public static long parseToMillis(String time) {
        String timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(time, position);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Returns the number of days between two dates.
     *
     * @param start The start date.
     * @param end The end date.
     * @return The number of days between the two dates.
     */
    public static int daysBetween(Date start, Date end) {
        long duration = end.getTime() - start.getTime();
        return (int) (duration / (1000L * 60 * 60 * 24));
    }

    /**
     * Formats a timestamp using the configured pattern.
     *
     * @param timeInMillis The timestamp in milliseconds.
     * @return The formatted string.
     */
    public static String formatTimestamp(long timeInMillis) {
        String dateTimeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat);
        return formatter.format(new Date(timeInMillis));
    }

    /**
     * Formats a date using the configured pattern.
     *
     * @param date The date to format.
     * @return The formatted string.
     */
    public static String formatDate(Date date) {
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    /**
     * Checks whether two timestamps give the same string under the configured pattern.
     *
     * @param time1 The first timestamp in milliseconds.
     * @param time2 The second timestamp in milliseconds.
     * @return True if both formatted strings are equal, false otherwise.
     */
    public static boolean formatsMatch(long time1, long time2) {
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat dayFormatter = new SimpleDateFormat(dateFormat);
        String day1 = dayFormatter.format(time1);
        String day2 = dayFormatter.format(time2);
        return day1.equals(day2);
    }

    /**
     * Calculates the number of days between two dates.
     *
     * @param start The start timestamp in milliseconds.
     * @param end The end timestamp in milliseconds.
     * @return The number of days between the two dates.
     */
    public static long daysBetweenDates(long start, long end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(new Date(start));
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(new Date(end));
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        return Math.abs(Math.round((endCal.getTime().getTime() - startCal.getTime().getTime()) / (24.0 * 60 * 60 * 1000)));
    }

    /**
     * Formats the current date using the configured pattern.
     *
     * @return The formatted string.
     */
    public static String formatCurrentDate() {
        Date date = new Date();
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    /**
     * Formats a date using the configured pattern.
     *
     * @param date The date to format.
     * @return The formatted string.
     */
    public static String formatDateValue(Date date) {
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    /**
     * Formats the time from the time provider using the configured pattern.
     *
     * @return The formatted string.
     */
    public static String formatServerTime() {
        String dateTimeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat);
        long serverTime = ClockSync.getCurrentTime();
        return formatter.format(serverTime);
    }

    /**
     * Formats the current time using the configured pattern.
     *
     * @return The formatted string.
     */
    public static String formatNow() {
        Date date = new Date();
        String dateTimeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat);
        return formatter.format(date);
    }

    /**
     * Formats the time from the time provider using the configured pattern.
     *
     * @return The formatted string.
     */
    public static String formatServerMillis() {
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        long serverTime = ClockSync.getCurrentTime();
        return formatter.format(serverTime);
    }

    /**
     * Formats the current time using the configured pattern.
     *
     * @return The formatted string.
     */
    public static String formatCurrentInstant() {
        Date date = new Date();
        String timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
        return formatter.format(date);
    }
}
