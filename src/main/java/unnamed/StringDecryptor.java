package unnamed;

/** The hidden-string call under another name: hands on to the StringDecoder stand-in. */
public final class StringDecryptor {
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
