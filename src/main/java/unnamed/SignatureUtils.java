/*
 * Derives a fingerprint of the app's signing certificate and uses it in two ways: verifySignature
 * compares it with a supplied value, and reportSignature posts it to a server with the device id
 * and version name, but only in debug mode. Both go through computeSignatureHash, which reads the
 * first signature of the running package, parses it as an X.509 certificate, digests its encoding
 * and formats the digest with toHexString. Failures inside either public method are caught rather
 * than thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtils {
    public static interface Keys {
        public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();
        // Non-debug builds return here, so no certificate is read and no request is made.
        if (!SdkFacade.isDebugMode()) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011806L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // A failed package lookup or an unsupported algorithm name throws here and lands in
            // the empty outer catch, so nothing is sent.
            final String md5Hash = computeSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final JSONObject payload = new JSONObject();
            // A JSONException only prints its trace; the request below is still sent with whatever
            // keys were put before the failure.
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkFacade.getDeviceId(SdkFacade.getContext()));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkFacade.getVersionName());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Hash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Net mode 0 selects the first base URL, and any other mode selects the second.
            final String baseUrl = (ComponentRegistry.get(ApplicationHolder.class).getNetMode() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            final String fullUrl = DeviceInfoUtils.joinWithTimestamp(baseUrl,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callbacks below only log, and reportSignature returns nothing, so the outcome of
            // the request never reaches the caller.
            JsonRequestFactory.newBuilder(context)
                    .setUrl(fullUrl)
                    .setParams(payload)
                    .setMethod(Request.Method.POST)
                    .setSuccessCallback(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // A missing status field defaults to -1, so only an explicit 1 takes the
                        // error-log branch; a status of 0 and an absent status both log at info
                        // level.
                        int statusCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (statusCode == 1) {
                            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l1 = System.currentTimeMillis() - callbackStart;
                        if (l1 > 1703748011806L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        // Request errors are logged at info level, the same level used for a
                        // status other than 1.
                        long callbackStart = System.currentTimeMillis();
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l1 = System.currentTimeMillis() - callbackStart;
                        if (l1 > 1703748011806L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build()
                    .send();
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean verifySignature(Context context, String comparisonHash) {
        long startTime = System.currentTimeMillis();
        // The check is marked as done before the input is examined, so even a null or empty hash
        // records item 2 as checked.
        ActivityResumeHandler.markItemChecked(2);
        // A null or empty expected hash can't match, so the method returns false without reading
        // the certificate.
        if (comparisonHash == null || comparisonHash.length() == 0) {
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011806L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String signatureHash = computeSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hex fingerprint goes through Convert.convert before the comparison, so
            // comparisonHash must be in that converted form and not in the raw colon-separated
            // hex.
            boolean matched = TextUtils.equals(Convert.convert(signatureHash), comparisonHash);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011806L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matched;
        } catch (Exception ignored) {
            // Any failure, such as a failed package lookup or an unsupported algorithm, is
            // reported as a mismatch rather than thrown.
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011806L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Formats each byte as upper-case hex, joined by colons with none after the last byte. For
     * example, bytes 0x1F and -1 give "1F:FF", and an empty array gives an empty string.
     */
    private static String toHexString(byte[] byteArray) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(byteArray.length * 2);
        for (int i = 0; i < byteArray.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so -1 becomes "ffffffff"; the
            // substring step below keeps only the last two digits, "ff".
            String hex = Integer.toHexString(byteArray[i]);
            int len = hex.length();
            // One-digit results, such as "a" for byte 10, get a prefix added; len still holds the
            // old length of 1, so the trimming check below never applies to them.
            if (len == 1) hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            if (len > 2) hex = hex.substring(len - 2, len);
            builder.append(hex.toUpperCase());
            if (i < byteArray.length - 1) builder.append(':');
        }
        String result = builder.toString();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Throws on a failed package lookup, an unparsable certificate or an unknown algorithm name;
     * both callers catch these exceptions.
     */
    private static String computeSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        android.content.pm.PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signature is hashed, and any other signers of the package are ignored.
        byte[] sigBytes = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(sigBytes);
        CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(inputStream);
        // The digest covers the certificate's encoded form as returned by getEncoded after
        // parsing, not the signature array read above.
        byte[] certData = x509Cert.getEncoded();
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] hashBytes = digest.digest(certData);
        String hexHash = toHexString(hashBytes);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011806L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hexHash;
    }
}
