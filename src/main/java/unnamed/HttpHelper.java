/*
 * Sends JSON requests through a shared OkHttp client and hands each result back to Volley-style
 * listeners on the main thread. sendRequest builds a header object from device info, adds a
 * timestamp field and a signature from Convert.sign, and puts that whole object as JSON text into
 * one header. When params are given, they are wrapped in an outer object, passed through
 * Convert.encrypt and posted. The response body goes through Convert.decrypt, and its integer code
 * chooses between the success and error listeners. logSuccess and logFailure run inside those
 * posted callbacks and print details only when AppLogger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    /**
     * Tag used for every verbose line written by dumpSuccess and dumpFailure.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first getHttpClient call, then holds the one client reused by every
     * later request.
     */
    private static OkHttpClient httpClient;

    /**
     * Builds the client on first use with a 30 second connect timeout, retry on connection failure
     * and TimingEventListener.get() as the event listener factory. Later calls return the same
     * instance, so these settings apply to every request sendRequest makes.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(TimingEventListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return client;
    }

    /**
     * Delegates to dumpSuccess. sendRequest calls it both for code-zero results and for non-zero
     * server codes, so the full decrypted result object is logged in both cases.
     */
    public static void logSuccess(Call call, String headerJson, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        dumpSuccess(call, headerJson, params, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to dumpFailure. It is used for transport failures, for a missing body, and for
     * errors while reading or parsing the body.
     */
    public static void logFailure(Call call, String headerJson, JSONObject params, Exception e) {
        long startTime = System.currentTimeMillis();
        dumpFailure(call, headerJson, params, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes a block of verbose lines under logTag: method, URL, params, header JSON and the full
     * response, framed by fixed lines. It does nothing unless AppLogger.isEnabled() returns true.
     */
    private static void dumpSuccess(@NonNull Call call, String headerJson, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            String tag = logTag;
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // params is null for requests sent without a body, so an empty string is logged
            // instead of calling toString on it.
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asynchronous: enqueue returns at once, and each listener call happens later on the main
     * thread through MainThreadPoster. Either listener may be null. In that case that outcome is
     * dropped, and its logging is skipped too, because logging runs inside the posted callback.
     */
    public static void sendRequest(Context context, String url, JSONObject params, com.android.volley.Response.Listener<JSONObject> successCallback, com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject headerInfo = DeviceInfoUtils.buildDeviceInfo(context);
        // A JSONException here leaves the header without the timestamp or signature, or without
        // the signature only, but the request is still built and sent.
        try {
            // The timestamp is added before Convert.sign runs, so the signed object already
            // contains it. The signature is put in afterwards and is not part of what was signed.
            headerInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(headerInfo);
            headerInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException ignored) {
        }
        String headerJson = headerInfo.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii allows characters outside ASCII in the header value, which the
        // device-info JSON may hold. Plain add in OkHttp rejects such characters with an
        // exception.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headersBuilder.build());
        // With no params, no body is attached and OkHttp sends a GET. With params, the request
        // becomes a POST.
        if (params != null) {
            JSONObject requestData = new JSONObject();
            try {
                // If wrapping fails, the exception is only printed, and the empty outer object is
                // still encrypted and posted.
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the Convert.encrypt output of the outer object's JSON text, sent with
            // the media type parsed from the decoded string.
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encrypt(requestData.toString())));
        }
        Request request = requestBuilder.build();
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // Transport failures such as timeouts or refused connections arrive here on an
                // OkHttp thread. The IOException message becomes the message of the VolleyError.
                final long callbackStart = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener listener = errorListener;
                if (listener != null) {
                    // Both logging and the listener run on the main thread, so listeners may touch
                    // UI directly.
                    MainThreadPoster.postMain(() -> {
                        final long postedStart = System.currentTimeMillis();
                        logFailure(call, headerJson, params, e);
                        listener.onErrorResponse(new VolleyError(e.getMessage()));
                        long postedElapsed = System.currentTimeMillis() - postedStart;
                        if (postedElapsed > 1703748012199L)
                            System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748012199L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body, which is then decrypted and parsed
                        // as JSON. Any failure here, including text that is not valid JSON, falls
                        // to the catch below and is reported as a ParseError.
                        final JSONObject result = new JSONObject(Convert.decrypt(body.string()));
                        // optInt returns 0 when the field is absent or cannot be converted to a
                        // number. A decrypted object without that field is therefore treated as
                        // success.
                        int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            final com.android.volley.Response.Listener callback = successCallback;
                            if (callback != null) {
                                MainThreadPoster.postMain(() -> {
                                    final long postedStart = System.currentTimeMillis();
                                    logSuccess(call, headerJson, params, result);
                                    // The listener receives only the nested object under the
                                    // decoded key. optJSONObject yields null when that field is
                                    // missing or is not an object, so success listeners must
                                    // accept null.
                                    callback.onResponse(result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long postedElapsed = System.currentTimeMillis() - postedStart;
                                    if (postedElapsed > 1703748012199L)
                                        System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        } else {
                            // A non-zero code goes with the message into a YGServerError for the
                            // error listener. optString gives an empty string if the message field
                            // is absent. The full result is still logged through logSuccess, not
                            // logFailure.
                            String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            final com.android.volley.Response.ErrorListener listener = errorListener;
                            if (listener != null) {
                                MainThreadPoster.postMain(() -> {
                                    final long postedStart = System.currentTimeMillis();
                                    logSuccess(call, headerJson, params, result);
                                    listener.onErrorResponse(serverError);
                                    long postedElapsed = System.currentTimeMillis() - postedStart;
                                    if (postedElapsed > 1703748012199L)
                                        System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError wrapping this
                        // NullPointerException. Copying the cause's stack trace makes the
                        // ParseError point at this callback rather than at where it was built.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError parseError = new ParseError(e);
                        parseError.setStackTrace(e.getStackTrace());
                        final com.android.volley.Response.ErrorListener listener = errorListener;
                        if (listener != null) {
                            MainThreadPoster.postMain(() -> {
                                final long postedStart = System.currentTimeMillis();
                                logFailure(call, headerJson, params, e);
                                listener.onErrorResponse(parseError);
                                long postedElapsed = System.currentTimeMillis() - postedStart;
                                if (postedElapsed > 1703748012199L)
                                    System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        }
                    }
                } catch (Exception e) {
                    // Covers IO errors while reading the body and failures in Convert.decrypt or
                    // JSON parsing. The stack trace is printed only when AppLogger is enabled.
                    if (AppLogger.isEnabled()) e.printStackTrace();
                    final VolleyError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    final com.android.volley.Response.ErrorListener listener = errorListener;
                    if (listener != null) {
                        MainThreadPoster.postMain(() -> {
                            final long postedStart = System.currentTimeMillis();
                            logFailure(call, headerJson, params, e);
                            listener.onErrorResponse(parseError);
                            long postedElapsed = System.currentTimeMillis() - postedStart;
                            if (postedElapsed > 1703748012199L)
                                System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703748012199L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout as dumpSuccess, but it logs error.getMessage() in place of the response. It is
     * also gated on AppLogger.isEnabled().
     */
    private static void dumpFailure(@NonNull Call call, String headerJson, JSONObject params, Exception error) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            String tag = logTag;
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            // error is dereferenced here, so callers must pass a non-null exception. Every caller
            // in sendRequest does: the IOException, the built NullPointerException, or the caught
            // exception.
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            AppLogger.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012199L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
