/*
 * Holds fixed settings: a debug switch that is off, a request code, and three string keys decoded
 * once when the class loads.
 */
package unnamed;

public final class AppConstants6 {

  public static final boolean DEBUG_MODE = false;
  public static final int REQUEST_CODE = 30013;

  public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
