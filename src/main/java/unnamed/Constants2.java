/*
 * Holds compile-time build settings (a debug flag and a numeric version), plus three names decoded
 * once when the class initializes.
 */
package unnamed;

public final class Constants2 {
	public static final boolean DEBUG = false;
	public static final int VERSION = 30013;
	public static final String NAME_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String NAME_TWO = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String NAME_THREE = StringDecoder.decode(new byte[] {}, new byte[] {});
}
