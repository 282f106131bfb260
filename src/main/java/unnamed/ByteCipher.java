/*
 * Runs a javax.crypto cipher over a byte array in the given mode, with decrypt passing
 * DECRYPT_MODE. The key spec and Cipher are rebuilt from decoded strings on every call. Any
 * exception is printed and turns into a null result, which callers of decrypt must check.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Byte-level cipher under TextCodec (Alipay auth info); key and transformation are hidden strings. */
public class ByteCipher {

    public static byte[] process(byte[] data, int mode) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(mode, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        return process(data, Cipher.DECRYPT_MODE);
    }
}
