package unnamed;

/** The hidden-string call under another name: hands on to the StringDecoder stand-in. */
public final class lIIl {
    public static String iIiil1(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
