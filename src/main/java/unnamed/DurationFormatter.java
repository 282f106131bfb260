/*
 * Formats millisecond spans as days, hours, minutes and seconds, each followed by a decoded
 * suffix; milliseconds below one second are dropped.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {

	private DurationFormatter() {
	}

	/**
	 * 格式化间隔时间
	 *
	 * @param start
	 *            开始时间
	 * @param end
	 *            结束时间
	 */
	public static String formatBetween(Date start, Date end) {
		// Null dates throw here; an end before start gives a negative span.
		long diff = end.getTime() - start.getTime();
		return formatDuration(diff);
	}

	/**
	 * 格式化毫秒数
	 *
	 * @param diff
	 *            时间差
	 */
	public static String formatDuration(long diff) {
		// Example: 90061000 ms gives d=1, h=1, m=1, s=1. A negative span yields negative parts,
		// since Java remainders take the dividend's sign.
		long d = diff / (1000 * 60 * 60 * 24);
		long h = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		long m = (diff % (1000 * 60 * 60)) / (1000 * 60);
		long s = (diff % (1000 * 60)) / 1000;
		return d + StringDecoder.decode(new byte[]{}, new byte[]{}) + h + StringDecoder.decode(new byte[]{}, new byte[]{}) + m + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{});
	}

}
