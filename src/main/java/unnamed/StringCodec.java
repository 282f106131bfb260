package unnamed;

/** The hidden-string call under another name: hands on to the StringDecoder stand-in. */
public final class StringCodec {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
