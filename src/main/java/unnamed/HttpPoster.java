/*
 * Sends a map of string pairs as a URL-encoded form body over HTTP or HTTPS and writes the
 * server's reply to the debug log line by line. postForm first calls openConnection, which gives
 * HTTPS connections a socket factory from a newly initialised SSLContext and gives every
 * connection the same connect and read timeouts. It then writes the joined body, closes the
 * request stream and reads the response until it ends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPoster {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used for both connecting and reading, so a server that stalls fails the call with a timeout
     * exception after 3000 ms in either phase instead of blocking.
     */
    private static final int TIMEOUT_MS = 3000;

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();

        if (conn instanceof HttpsURLConnection) {
            // The protocol name passed to getInstance decides which TLS versions the context may
            // negotiate; an unknown name throws NoSuchAlgorithmException to the caller.
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null trust managers: the platform's default certificate checks apply
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();
            ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
        }

        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);

        return conn;
    }

    /**
     * Every key and value is cast to String, so another type throws ClassCastException, and a null
     * value makes URLEncoder.encode throw. Pairs follow the map's iteration order, e.g. {a=1, b=x
     * y} becomes "a=1&b=x+y".
     */
    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openConnection(url);

        // create post body
        StringBuilder sb = new StringBuilder();
        for (Object name : data.keySet()) {
            // The separator goes before every pair except the first, so the body never starts or
            // ends with '&'.
            if (sb.length() != 0) {
                sb.append('&');
            }
            String key = (String) name;
            sb.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            sb.append('=');
            sb.append(URLEncoder.encode((String) data.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // post form
        conn.setDoOutput(true);
        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        wr.write(sb.toString());
        wr.flush();
        // Closing the writer completes the request body, which must happen before the response
        // stream is requested.
        wr.close();

        // read response
        AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For an HTTP error status getInputStream throws IOException, so the reply is logged only
        // for successful responses.
        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        while ((line = rd.readLine()) != null) {
            AppLog.debug(LOG_TAG, line);
        }
        rd.close();
    }
}
