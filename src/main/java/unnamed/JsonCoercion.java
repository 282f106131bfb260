/*
 * Coerces loosely typed values into Double, Boolean, Long, Integer or String, returning null
 * rather than throwing when no conversion applies, so callers can choose between a default and an
 * error. The remaining helpers build and throw JSONException for type mismatches and for numbers
 * that are not finite.
 */
package unnamed;

import org.json.JSONException;

public class JsonCoercion {
	/**
	 * A Double is returned as is and other Numbers are widened with doubleValue. Strings go
	 * through Double.valueOf, which also accepts "NaN" and "Infinity", so checkFinite may still be
	 * needed. Unparsable strings, other types and null all give null.
	 */
	public static Double toDouble(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof String) {
			try {
				return Double.valueOf((String) value);
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}

	public static Boolean toBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			String s = (String) value;
			// Only Boolean or String input can give a result. The string is compared ignoring case
			// with the first decoded text for true, then the second for false; any other string
			// gives null.
			if (StringDecoder.decode(new byte[] {}, new byte[] {})
					.equalsIgnoreCase(s))
				return Boolean.valueOf(true);
			if (StringDecoder
					.decode(new byte[] {}, new byte[] {})
					.equalsIgnoreCase(s))
				return Boolean.valueOf(false);
		}
		return null;
	}

	/**
	 * Never returns normally: both branches throw, and the return type only lets a caller write it
	 * after throw. With a null keyName the message uses keyValue alone; otherwise it also includes
	 * keyName's class name and the string argument.
	 */
	public static JSONException typeMismatchWithKey(Object keyValue, Object keyName, String string)
			throws JSONException {
		if (keyName == null)
			throw new JSONException(StringDecoder
					.decode(new byte[] {}, new byte[] {}) + keyValue
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		throw new JSONException(
				StringDecoder.decode(new byte[] {}, new byte[] {}) + keyName
						+ StringDecoder.decode(new byte[] {},
								new byte[] {})
						+ keyValue + StringDecoder.decode(new byte[] {}, new byte[] {})
						+ keyName.getClass().getName() + StringDecoder
								.decode(new byte[] {}, new byte[] {})
						+ string);
	}

	/**
	 * NaN and both infinities throw, with the value appended to the message; any finite value
	 * comes back unchanged, so 1.5 returns 1.5.
	 */
	public static double checkFinite(double d) throws JSONException {
		if ((Double.isInfinite(d)) || (Double.isNaN(d)))
			throw new JSONException(StringDecoder
					.decode(new byte[] {}, new byte[] {}) + d);
		return d;
	}

	public static Long toLong(Object number) {
		if (number instanceof Long) {
			return (Long) number;
		}
		if (number instanceof Number) {
			return Long.valueOf(((Number) number).longValue());
		}
		if (number instanceof String) {
			try {
				// Parsing as double before casting lets "3.9" give 3 and "1e3" give 1000. The
				// narrowing cast truncates toward zero and clamps out-of-range values to
				// Long.MIN_VALUE or Long.MAX_VALUE.
				return Long.valueOf((long) Double.parseDouble((String) number));
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}

	public static String toText(Object value) {
		if (value instanceof String) {
			return (String) value;
		}
		// Non-String objects are rendered through String.valueOf, and null stays null rather than
		// becoming "null".
		if (value != null) {
			return String.valueOf(value);
		}
		return null;
	}

	/**
	 * Always throws. A null indexOrName yields a fixed message; otherwise the message includes the
	 * value, its class name and msg.
	 */
	public static JSONException typeMismatch(Object indexOrName, String msg) throws JSONException {
		if (indexOrName == null) {
			throw new JSONException(StringDecoder.decode(new byte[] {},
					new byte[] {}));
		}
		throw new JSONException(
				StringDecoder.decode(new byte[] {}, new byte[] {}) + indexOrName
						+ StringDecoder.decode(new byte[] {},
								new byte[] {})
						+ indexOrName.getClass().getName()
						+ StringDecoder.decode(new byte[] {},
								new byte[] {})
						+ msg);
	}

	public static Integer toInteger(Object number) {
		if (number instanceof Integer) {
			return (Integer) number;
		}
		if (number instanceof Number) {
			// intValue keeps only the low 32 bits of a Long, so 4294967297L gives 1.
			return Integer.valueOf(((Number) number).intValue());
		}
		if (number instanceof String) {
			try {
				// The double-to-int cast truncates, so "2.7" gives 2, while too-large values clamp
				// to Integer.MAX_VALUE instead of wrapping.
				return Integer.valueOf((int) Double.parseDouble((String) number));
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}
}
