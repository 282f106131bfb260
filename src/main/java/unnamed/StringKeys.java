package unnamed;

/**
 * Four shared string constants, each built by StringDecoder when the interface is initialized.
 */
public interface StringKeys {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
