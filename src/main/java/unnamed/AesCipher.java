/*
 * Encrypts text into a Base64 string and decrypts it back with a symmetric Cipher, after forcing
 * the key and IV strings to 16 characters with padKey. Padding and truncation give the same output
 * for the same input, so decrypt succeeds only when given the same key and IV strings that encrypt
 * used.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    //加密
    public static String encrypt(String text, String secretKey, String iv) throws Exception {
        iv = padKey(iv);
        secretKey = padKey(secretKey);
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encryptedText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Base64.NO_WRAP keeps the output on one line without line breaks; decrypt reads it back
        // with flag 0.
        return new String(android.util.Base64.encode(encryptedText, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    //解密
    public static String decrypt(String encryptedText, String secretKey, String iv) throws Exception {
        iv = padKey(iv);
        secretKey = padKey(secretKey);
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] original = cipher.doFinal(android.util.Base64.decode(encryptedText, 0));
        return new String(original, StandardCharsets.UTF_8);
    }

    //填充到128位
    private static String padKey(String key) {
        int paddingLength = key.length() - 16;
        if (paddingLength < 0) {
            StringBuilder paddedKey = new StringBuilder("");
            for (int i = 0; i < -paddingLength; i++) {
                paddedKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            paddedKey.append(key);
            return paddedKey.toString();
        } else if (paddingLength > 0) {
            return key.substring(0, 16);
        } else {
            return key;
        }
    }
}
