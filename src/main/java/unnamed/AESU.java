package unnamed;

/** The hidden-string call under another name: hands on to the StringDecoder stand-in. */
public final class AESU {
    public static String decrypt_ecb(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
