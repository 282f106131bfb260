/*
 * Adapts Volley's HttpStack to OkHttp. performRequest copies a Volley request's timeout, headers,
 * method, body and URL into an OkHttp request and runs it synchronously. It then rebuilds the
 * result as an Apache HttpResponse with the status line, a streaming entity and every header.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The entity wraps the live body stream without buffering it. The length is copied as
     * reported, and OkHttp gives -1 when it is unknown. Only the top-level media type is kept, so
     * "application/json; charset=utf-8" becomes "application".
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (null != body.contentType()) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * Returns null when the Volley request has no body; otherwise the bytes are sent with the
     * request's own content type.
     */
    private static RequestBody buildRequestBody(Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (null == body) {
            return null;
        }

        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    @SuppressWarnings("deprecation")
    private static void applyMethod(okhttp3.Request.Builder requestBuilder, Request<?> request) throws
            IOException, AuthFailureError {
        // POST, PUT and PATCH take their body from buildRequestBody. GET, DELETE and HEAD carry no
        // body, and OPTIONS and TRACE are set by name with a null body.
        switch (request.getMethod()) {
            case Request.Method.GET:
                requestBuilder.get();
                break;
            case Request.Method.POST:
                requestBuilder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                requestBuilder.put(buildRequestBody(request));
                break;
            case Request.Method.DELETE:
                requestBuilder.delete();
                break;
            case Request.Method.HEAD:
                requestBuilder.head();
                break;
            case Request.Method.OPTIONS:
                requestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                requestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                requestBuilder.patch(buildRequestBody(request));
                break;
            // This legacy mode becomes a POST only when getPostBody returns bytes; otherwise the
            // builder keeps OkHttp's default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (null != postBody) {
                    requestBuilder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps HTTP_1_0 to 1.0, HTTP_1_1 to 1.1, SPDY_3 to 3.1 and HTTP_2 to 2.0; any other protocol
     * raises IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, @SuppressWarnings("rawtypes") Map<String, String>
            additionalHeaders) throws IOException, AuthFailureError {
        OkHttpClient client = this.client;

        // newBuilder derives a client for this call and leaves the stored client unchanged. It
        // applies the request's timeout to the read, connect and write phases, so a 2500 ms
        // timeout gives each phase up to 2500 ms.
        int timeoutMs = request.getTimeoutMs();
        client = client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();


        // Request headers go in before the additional headers, and addHeader appends, so a name
        // present in both maps is sent twice instead of being replaced.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyMethod(okHttpRequestBuilder, request);
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        // execute blocks the calling thread until the response arrives.
        Response okHttpResponse = client.newCall(okHttpRequest).execute();

        BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));

        final Headers okResponseHeaders = okHttpResponse.headers();
        int headerSize = okResponseHeaders.size();
        // Headers are copied by index, so a name that repeats keeps all of its values.
        for (int i = 0; i < headerSize; ++i) {
            final String name = okResponseHeaders.name(i), value = okResponseHeaders.value(i);
            if (null != name) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }
}
