/*
 * Adds two entries to a JSON request body: an encrypted form of the secret key, cached statically,
 * and an uppercase hex HMAC keyed by the app key over a string built from the body's own fields.
 * attachSignature is the public entry point. It takes the cached key, then calls computeSignature,
 * which reads the app key, builds the sign base with buildSignBase and hashes it with hmacHex.
 * Both keys come from the ApplicationHolder held by ComponentRegistry. Nothing is added unless
 * both values are non-empty, and exceptions are printed and swallowed, never thrown.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner2 {
    /**
     * Volatile so a value written inside the lock is seen by threads that read it without taking
     * the lock.
     */
    private static volatile String cachedKey;
    private static final String signField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureField = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One name serves both the SecretKeySpec and Mac.getInstance, so key and MAC always agree on
     * the algorithm.
     */
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The same charset encodes both the HMAC key and the payload.
     */
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Lazily derived from the secret key; recomputed while it is still null.
    private static String getCachedKey() {
        long timerStart = System.currentTimeMillis();
        try {
            if (cachedKey == null) {
                // There is no second null check inside the lock, so threads that all saw null
                // recompute the key one after another.
                synchronized (RequestSigner2.class) {
                    String secretKey = getSecretKey();
                    try {
                        // An empty secret key leaves the cache null, and so does an encryption
                        // exception, since the assignment is skipped; either way the next call
                        // tries again.
                        cachedKey = !TextUtils.isEmpty(secretKey)
                                ? StringCipher.encrypt(secretKey)
                                : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedKey;
        } finally {
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748012195L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void attachSignature(JSONObject requestBody) {
        long timerStart = System.currentTimeMillis();
        String apiKey = getCachedKey();
        String signature = computeSignature(requestBody);
        // Both values must be non-empty; if either is missing, the body is left unchanged and no
        // partial signature is written.
        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(signature)) {
            try {
                requestBody.put(signField, apiKey);
                requestBody.put(signatureField, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String getAppKey() {
        long timerStart = System.currentTimeMillis();
        String result = ComponentRegistry.get(ApplicationHolder.class).getAppKey();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns twice as many hex characters as the MAC output has bytes; a bad algorithm name or
     * charset throws to the caller.
     */
    private static String hmacHex(String key, String payload) throws Exception {
        long timerStart = System.currentTimeMillis();
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(spec);
        byte[] bytes = mac.doFinal(payload.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing 0x100 forces three hex digits so substring(1, 3) keeps a leading zero: byte
            // 0x0A gives 0x10A, "10a", "0a"; byte -1 gives 0x1FF, "1ff", "ff".
            String hex = Integer.toHexString(b & 0xFF | 0x100);
            sb.append(hex.substring(1, 3));
        }
        String result = sb.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String computeSignature(JSONObject payload) {
        long timerStart = System.currentTimeMillis();
        String key = getAppKey();
        // Without an app key there is no HMAC key, so the method returns null and attachSignature
        // adds nothing.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - timerStart;
            if (elapsed > 1703748012195L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String signBase = buildSignBase(payload);
        String result = null;
        try {
            // Any exception from hmacHex is printed and leaves the result null.
            result = hmacHex(key, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String buildSignBase(JSONObject payload) {
        long timerStart = System.currentTimeMillis();
        // optString yields an empty string, not null, when the field is absent, which is why the
        // empty check below works.
        String keyValue = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second field is read only when the first is empty and the second is present. It is
        // decrypted before use, and if decryption throws, the still-encrypted text is kept.
        if (TextUtils.isEmpty(keyValue) && payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            keyValue = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                keyValue = StringCipher.decrypt(keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fields are joined in a fixed order between decoded constant strings; optLong puts 0
        // in place of a missing or non-numeric last field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + keyValue + StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String getSecretKey() {
        long timerStart = System.currentTimeMillis();
        // Read on each call without caching, unlike the encrypted form held in cachedKey.
        String result = ComponentRegistry.get(ApplicationHolder.class).getSecretKey();
        long elapsed = System.currentTimeMillis() - timerStart;
        if (elapsed > 1703748012195L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
