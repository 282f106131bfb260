package unnamed;

/**
 * The code's hidden-string call. A stand-in: it decodes nothing and gives the empty string,
 * so no hidden text is recovered in this build. The other names under which the code makes
 * the same call follow it and hand on to it.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
