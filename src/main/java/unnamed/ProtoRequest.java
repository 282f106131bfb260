/*
 * Builds Volley requests that send a protobuf message as the request body and decode the reply
 * into a caller-chosen protobuf type. A caller gets a ProtoRequestBuilder from newBuilder, which
 * fixes the response prototype and the pooled request queue. The caller then sets the request
 * message and, optionally, raw-bytes mode, and build produces a ProtoRequest. createRequest wraps
 * that into a ProtoResponseRequest with a retry policy and two callbacks that log and then forward
 * to the inherited success and error listeners. parseNetworkResponse only hands back the raw body;
 * decoding happens in deliverResponse, which either reads the whole body as the response type or
 * unwraps a NetProtobuf.Response envelope whose code 0 means success.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the settings copied from a ProtoRequestBuilder and turns them into a Volley request each
 * time createRequest is called, so one ProtoRequest can produce several independent Volley
 * requests sharing the same body and callbacks.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {
    /**
     * 序列化 protobuf
     */
    private final Message message;
    /**
     * Empty instance of the expected reply type; only its newBuilderForType is used, to create a
     * builder that the response bytes are merged into.
     */
    private final T responsePrototype;
    /**
     * When true the reply body is decoded directly as T, skipping the NetProtobuf.Response
     * envelope and its error-code check.
     */
    private boolean useRawBytes;

    /**
     * Reads the builder's private fields through the static accessors, so a request message,
     * prototype and raw-bytes flag set on the builder before build are the ones used here.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        message = ProtoRequestBuilder.getRequestMessage(builder);
        responsePrototype = (T) ProtoRequestBuilder.getResponsePrototype(builder);
        useRawBytes = ProtoRequestBuilder.isUseRawBytes(builder);
        timeout = 0;
    }

    /**
     * 处理服务器返回数据
     *
     * @param message 服务器返回并解析好的数据
     */
    private void handleResponse(String host, Message message) {
        // Success path for a decoded reply; logging runs only when AppLogger is enabled, then the
        // reply goes to the inherited listener.
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + url);
            Message requestMessage = this.message;
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + host);
            // The reply body is printed as JSON only when it is non-null and its simple class name
            // is neither of two fixed names; otherwise a fixed line is logged in its place.
            if (null != message && !(message.getClass().getSimpleName().equals(lIIl.iIiil1(new byte[]{}, new byte[]{})) || message.getClass().getSimpleName().equals(lIIl.iIiil1(new byte[]{}, new byte[]{})))) {
                AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(message));
            } else {
                AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        // The listener is read into a local once so the null check and the call see the same
        // reference; with no listener the decoded reply is dropped.
        Response.Listener<T> listener = this.listener;
        if (listener != null) {
            ((Response.Listener) listener).onResponse(message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012201L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path mirroring handleResponse: logs the same request details plus the error text,
     * then forwards the same VolleyError unchanged to the inherited responseCallback.
     */
    private void handleError(String host, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + url);
            Message requestMessage = this.message;
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));

            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + host);

            // A null error is logged as an empty string rather than causing a NullPointerException
            // in the debug output.
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        Response.ErrorListener responseCallback = this.responseCallback;
        if (responseCallback != null) {
            responseCallback.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012201L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造 protobuf 请求
     *
     * @param host       作为请求头的值传给请求
     * @param jsonParams 未使用
     * @return 返回可以放在请求队列里执行的请求
     */
    @Override
    public Request<?> createRequest(final String host, final JSONObject jsonParams) {
        // Each call builds a fresh Volley request; the lambdas below capture host so the logging
        // callbacks can report which host the request used.
        long currentTimeMillis = System.currentTimeMillis();

        // 创建并返回请求
        final Response.Listener l = (Response.Listener<Message>) message -> {
            // Runs after ProtoResponseRequest has decoded the body into T, or after an envelope
            // with code 0 has been unwrapped.
            handleResponse(host, message);
        };

        final Response.ErrorListener el = volleyError -> {
            // Receives ParseError for undecodable bodies, YGServerError for a non-zero envelope
            // code, and Volley's own network errors.
            handleError(host, volleyError);
        };

        // The inherited retryCount is passed in the constructor's method slot, url as the URL and
        // host as the authorization header value; this.message becomes the request body.
        Request request = new ProtoResponseRequest<>(retryCount, url, host,
                message, responsePrototype, useRawBytes, l, el);
        // The inherited field named method holds a RetryPolicy; a caller-supplied policy wins over
        // the default below.
        final RetryPolicy method = this.method;
        if (method != null) {
            request.setRetryPolicy(method);
        } else {
            // Default policy: 10000 ms initial timeout, 1 retry, backoff multiplier 1.0; Volley
            // grows the timeout by timeout times multiplier, so the first attempt waits 10 s and
            // the single retry waits 20 s.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        // 调试输出
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + retryCount);
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + url);
            // If the inherited jsonArray is set it is logged as the request parameters; otherwise
            // the protobuf request message is printed as JSON, or an empty string when there is
            // none.
            if (null != jsonArray) {
                AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                Message requestMessage = this.message;
                AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            }

            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + host);
            AppLogger.verbose(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012201L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        // 返回
        return request;
    }

    /**
     * Entry point for callers: creates a builder bound to the pooled request queue from
     * VolleyManager and stores responsePrototype as the reply type. The request message must still
     * be set with setRequestMessage before build, or the request is sent with no body.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T responsePrototype) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestBuilder builder = ProtoRequestBuilder.withRequestMessage(
                new ProtoRequestBuilder<>(context, VolleyManager.getPoolRequestQueue(context), null), responsePrototype);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748012200L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Collects the request message, response prototype and raw-bytes flag on top of the common
     * BaseRequest.Builder settings; ProtoRequest reads them back through the static accessors
     * below.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequest.Builder<ProtoRequest<T>, T> {

        private Message requestMessage;
        private T responsePrototype;
        /**
         * Defaults to false, so replies are expected inside the NetProtobuf.Response envelope
         * unless enableRawBytes is called.
         */
        private boolean useRawBytes = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Public form used by newBuilder; it delegates to the private constructor and does not
         * keep the error listener argument.
         */
        public ProtoRequestBuilder(Context context, RequestQueue requestQueue, Response.ErrorListener unused) {
            this(context, requestQueue);
        }

        /**
         * Accepts any Message subtype because the request type is independent of the reply type T;
         * it returns this for chaining.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            requestMessage = message;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private so the reply type can only be fixed through newBuilder and withRequestMessage,
         * keeping it in line with the builder's T.
         */
        private ProtoRequestBuilder<T> setResponsePrototype(T responsePrototype) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Delegates to buildProtoRequest, so the same null-URL check and default parameters apply.
         */
        @Override
        public ProtoRequest<T> build() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> request = buildProtoRequest();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Switches the reply to be parsed directly as T with no envelope; there is no way to turn
         * it back off on the same builder.
         */
        public ProtoRequestBuilder<T> enableRawBytes() {
            long currentTimeMillis = System.currentTimeMillis();
            this.useRawBytes = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessor used by the ProtoRequest constructor to read the private request
         * message; returns null when setRequestMessage was never called.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Stores message as the response prototype, not as the request body, and returns the same
         * builder.
         */
        public static ProtoRequestBuilder withRequestMessage(ProtoRequestBuilder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setResponsePrototype(message);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Static accessor for the stored prototype; the ProtoRequest constructor casts the result
         * back to T.
         */
        public static Message getResponsePrototype(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.responsePrototype;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Static accessor for the raw-bytes flag, read once when the ProtoRequest is constructed.
         */
        public static boolean isUseRawBytes(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean rawBytes = builder.useRawBytes;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return rawBytes;
        }

        public ProtoRequest<T> buildProtoRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            // A missing jsonParams is replaced with an empty JSONObject so later code can rely on
            // it being non-null.
            if (null == jsonParams) {
                jsonParams = new JSONObject();
            }
            // A URL is mandatory; without one building fails at once with IllegalArgumentException
            // rather than when the request is queued.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(
                        lIIl.iIiil1(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012200L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            ProtoRequest<T> request = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * protobuf 请求
     */
    public static class ProtoResponseRequest<T extends Message> extends Request<byte[]> {

        /**
         * Value 0 matches Volley's Request.Method.GET code.
         */
        public static final int defaultMethod = 0;

        /**
         * Lock guarding reads of the listener.
         */
        private final Object lock = new Object();
        /**
         * Success callback that receives the decoded T; may be null, in which case deliverParsed
         * skips decoding entirely.
         */
        private final Response.Listener<T> listener;
        /**
         * Serialized with toByteArray to form the HTTP body; null means no body is sent.
         */
        private final MessageLite requestBody;
        /**
         * Sent as a single request header when non-empty; when empty, Volley's default headers are
         * used instead.
         */
        private final String authorization;
        /**
         * Empty instance of the reply type used only to obtain a fresh builder for each decoded
         * response.
         */
        private final T prototype;
        private final boolean useRawBytes;

        /**
         * 构造方法
         *
         * @param method        请求方法
         * @param url           请求url
         * @param requestBody   protobuf Message
         * @param prototype     请求成功后返回的protobuf对象的空对象
         * @param listener      请求成功的监听
         * @param errorListener 请求失败的监听
         */
        public ProtoResponseRequest(int method, String url,
                                    String authorization,
                                    MessageLite requestBody,
                                    T prototype,
                                    boolean useRawBytes,
                                    Response.Listener<T> listener,
                                    @Nullable Response.ErrorListener errorListener) {
            // Volley stores the error listener, which deliverError calls for parse failures and
            // envelope errors as well as network errors.
            super(method, url, errorListener);
            this.authorization = authorization;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.useRawBytes = useRawBytes;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            // A non-empty authorization yields a new map containing only that one header,
            // replacing whatever super.getHeaders would return.
            if (!TextUtils.isEmpty(authorization)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), authorization);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012200L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            // Empty or null authorization falls back to Volley's default headers.
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            // The content type comes from a fixed encoded string and is the same for every
            // request.
            String contentType = lIIl.iIiil1(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            MessageLite requestBody = this.requestBody;
            // Each call re-serializes the message, so Volley retries resend the same bytes.
            if (requestBody != null) {
                byte[] body = requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012200L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return body;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long currentTimeMillis = System.currentTimeMillis();
            // Decoding happens here, at delivery time, because parseNetworkResponse only passes
            // the raw bytes through.
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns the raw body into either a success callback or an error callback; every outcome
         * ends in exactly one of deliverParsed or deliverError, unless the listener is null.
         */
        public void parseResponse(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (useRawBytes) {
                    // Raw mode copies the whole body into a ByteString and parses it as T with no
                    // code check.
                    deliverParsed(ByteString.copyFrom(bytes));
                } else {
                    // Envelope mode: the body must be a NetProtobuf.Response; failure here jumps
                    // to the ParseError branch below.
                    final NetProtobuf.Response responsePb = NetProtobuf.Response.parseFrom(bytes);
                    // 记录服务器响应日志
                    if (AppLogger.isEnabled()) {
                        // Integer division by 1000, so a data field of 7999 bytes gives 7 and is
                        // printed in full, while 8000 bytes gives 8 and only the size is logged.
                        int kb = responsePb.getData().size() / 1000;
                        if (kb <= 7) {
                            AppLogger.info(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(responsePb));

                        } else {
                            AppLogger.info(lIIl.iIiil1(new byte[]{}, new byte[]{}), lIIl.iIiil1(new byte[]{}, new byte[]{}) + kb + lIIl.iIiil1(new byte[]{}, new byte[]{}));

                        }
                    }
                    // Code 0 is success and its data field is parsed as T; any other code is
                    // reported with the server's code and message.
                    if (responsePb.getCode() == 0) {
                        deliverParsed(responsePb.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(responsePb.getCode());
                        serverError.setMessage(responsePb.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the original exception's stack trace so logs point at the
                // failing parse rather than at this line.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reads the listener under lock, then builds a new T from the prototype and merges the
         * bytes; a merge failure throws InvalidProtocolBufferException back into parseResponse's
         * catch.
         */
        private void deliverParsed(ByteString bytes) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            // With no listener the bytes are never parsed, so a malformed payload raises no error
            // in that case.
            if (this.listener != null) {
                Response.Listener<T> listener;
                synchronized (lock) {
                    listener = this.listener;
                }
                ((Response.Listener) listener).onResponse(prototype.newBuilderForType().mergeFrom(bytes).build());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response result;
            try {
                result = Response.success(
                        response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703748012200L) {
                    System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703748012200L) {
                System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
