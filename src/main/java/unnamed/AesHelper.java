/*
 * Encrypts and decrypts strings with a cipher transformation, key and IV chosen by the caller, and
 * carries the ciphertext as Base64 text. A lazily created singleton hands out the one instance.
 * Both methods build a fresh Cipher on each call, so calls share nothing but the instance. decrypt
 * reports its failures through the registered AdConfigKey instead of throwing them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesHelper {

    private static AesHelper instance;

    private AesHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AesHelper getInstance() {
        if (instance == null) {
            instance = new AesHelper();
        }

        return instance;
    }

    /**
     * aesVideo is the transformation passed to Cipher.getInstance, and characterSet is the key
     * algorithm name for SecretKeySpec. The key and IV bytes use the platform default charset,
     * while the data is encoded as UTF-8. Null or empty data yields an empty string, not
     * ciphertext.
     */
    public String encrypt(String data, String secretKey, String iv, String aesVideo, String characterSet) throws Exception {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        Cipher cipher = Cipher.getInstance(aesVideo);
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, characterSet);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 output on one line, so the returned text has no embedded line
        // breaks.
        byte[] base64Bytes = Base64.encode(encrypted, Base64.NO_WRAP);
        return new String(base64Bytes, StandardCharsets.UTF_8.name()).trim();
    }

    public String decrypt(String encryptData, String secretKey, String iv, String aesVideo, String characterSet) throws Exception {
        if (TextUtils.isEmpty(encryptData)) {
            return "";
        }

        try {
            byte[] raw = secretKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, characterSet);
            Cipher cipher = Cipher.getInstance(aesVideo);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] bytes = Base64.decode(encryptData, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(bytes);
            return new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Report the failed decryption together with the input
            AdConfigKey adConfigKey = ComponentRegistry.get(AdConfigKey.class);
            if (adConfigKey != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptData);
                    adConfigKey.report(jsonObject);
                } catch (JSONException ignored) {
                }
            }
        }
        // This line is reached only after decryption threw. Callers get null here, unlike the
        // empty string returned for empty input.
        return null;
    }
}
