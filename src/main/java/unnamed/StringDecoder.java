package unnamed;

/**
 * The code's hidden-string call. A stand-in: it decodes nothing and gives the empty string,
 * so no hidden text is recovered in this build.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
