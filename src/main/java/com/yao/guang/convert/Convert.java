package com.yao.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's body codec and request signature: AES/CBC/PKCS5 with Base64 text for the bodies and the
 * values the requests carry, gzip under it for the compressed bodies, HMAC-SHA256 (upper-case hex) for
 * signatures. Bad input (not Base64, wrong padding, not gzip) throws IllegalArgumentException, so a
 * reply that does not decode ends in the caller's error path.
 */
public final class Convert {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "yg.convert.key01".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "yg.convert.iv001".getBytes(StandardCharsets.UTF_8);

    private Convert() {
    }

    /** Encrypts a text: AES, then Base64 without line breaks. */
    public static String aEn1(String plain) {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Decrypts what {@link #aEn1} made. */
    public static String aDe1(String encrypted) {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** Request body of the OkHttp requests. */
    public static String encrypt(String plain) {
        return aEn1(plain);
    }

    /** Reply body of the OkHttp requests. */
    public static String decrypt(String encrypted) {
        return aDe1(encrypted);
    }

    /** Request body of the Volley requests: gzip, then encrypted. */
    public static String encode(String plain) {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, gzip(plain.getBytes(StandardCharsets.UTF_8))), Base64.NO_WRAP);
    }

    /** Reverses {@link #encode}. */
    public static String decode(String encoded) {
        return new String(gunzip(cipher(Cipher.DECRYPT_MODE, Base64.decode(encoded, Base64.NO_WRAP))), StandardCharsets.UTF_8);
    }

    /** Signature of a request's header fields. */
    public static String sign(JSONObject fields) {
        return hmac(fields.toString());
    }

    /** The keyed digest of an app signature hash, as the server hands it out for comparison. */
    public static String convert(String hash) {
        return hmac(hash);
    }

    /** The device fields encrypted into one value (the secure request form). */
    public static String encryptDeviceInfo(JSONObject deviceInfo) {
        return aEn1(deviceInfo.toString());
    }

    /** The signature of the device fields (the plain request form). */
    public static String signDeviceInfo(JSONObject deviceInfo) {
        return sign(deviceInfo);
    }

    private static byte[] cipher(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return hex.toString().toUpperCase();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] gzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) {
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = gz.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
