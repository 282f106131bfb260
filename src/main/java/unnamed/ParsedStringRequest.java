package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A request for retrieving a {@link String} response body at a given URL.
 */
public class ParsedStringRequest extends ApiRequest2 {
    public ParsedStringRequest(String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public ParsedStringRequest(int method, String url, RequestCallbacks.SuccessCallback<String> listener,
                         RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public RequestCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        RequestCallbacks<String> result = RequestCallbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748012196L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
