package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * A plain GET of a URL whose body comes back as a string: the bidding loaders send the networks' win and loss
 * notice URLs with it (the success and error callbacks only log).
 */
public final class HttpRequestChain extends BaseRequest<HttpRequestChain, String> {

    public HttpRequestChain(BaseRequest.Builder<HttpRequestChain, String> builder) {
        super(builder);
    }

    public static BaseRequest.Builder<HttpRequestChain, String> newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public Request<?> createRequest(String requestBody, JSONObject params) {
        return new ParsedStringRequest(Request.Method.GET, url, listener, responseCallback);
    }

    public static class Builder extends BaseRequest.Builder<HttpRequestChain, String> {

        public Builder(Context context) {
            super(context, VolleyManager.getDefaultRequestQueue(context));
        }

        @Override
        public HttpRequestChain build() {
            return new HttpRequestChain(this);
        }
    }
}
