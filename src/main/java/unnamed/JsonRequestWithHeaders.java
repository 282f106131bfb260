/*
 * Sends a Volley JSON request whose body is gzip-compressed and whose headers gain one extra fixed
 * entry. Everything else, including how the JSON and authString become the raw body, is left to
 * JsonBodyRequest.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequestWithHeaders extends JsonBodyRequest {

    public JsonRequestWithHeaders(int method, String url, JSONObject param, String authString, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, param, authString, listener, errorListener);
    }

    public JsonRequestWithHeaders(int method, String url, JSONObject param, String authString, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int bodyType) {
        super(method, url, param, authString, listener, errorListener, bodyType);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // Extends the parent's header map in place, so the parent's own headers are kept.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // Compresses whatever body the parent produced, so the header added above and this
        // compression go together for each request.
        byte[] gzipCompress = FileUtils3.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzipCompress;
    }
}
