/*
 * Posts a JSON object over OkHttp asynchronously and reports the result through Volley-style
 * success and error listeners. When compress is set, the request body is passed through
 * GZEncodeUtils.aEn3. The reply is then accepted as plain JSON or passed back through aDe3. A
 * reply counts as success only when a nested object holds code 1 and subcode 0; everything else
 * reaches the error listener as a CommonServerError. Listeners run on OkHttp's callback thread,
 * not the caller's, and the returned Call lets the caller cancel. All requests share one
 * OkHttpClient that is created lazily on first use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApiClient {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the nested object's code field; only this value, paired with subcode 0, counts
     * as success.
     */
    public static final int CODE_SUCCESS = 1;
    /**
     * One client is shared by every request so they reuse its connection pool, and getHttpClient
     * creates it on first use.
     */
    private static OkHttpClient httpClient;

    public static Call post(boolean compress, String url, JSONObject request, final com.android.volley.Response.Listener<JSONObject> onSuccess,
            final com.android.volley.Response.ErrorListener onError) {
        // A null request adds no body, so the builder keeps OkHttp's default GET method.
        Request.Builder requestBuilder = new Request.Builder().url(url);

        if (request != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody = null;
            if (compress) {
                // The compressed body is whatever aEn3 returns for the JSON text, sent with the
                // same media type.
                requestBody = RequestBody.create(mediaType, GZEncodeUtils.aEn3(request.toString()));
            } else {
                requestBody = RequestBody.create(mediaType, request.toString());
            }
            requestBuilder.post(requestBody);
        }

        Request httpRequest = requestBuilder.build();
        final Call call = getHttpClient().newCall(httpRequest);
        // enqueue returns at once, and the listeners are called later from OkHttp's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as a timeout or refused connection store the
                // exception text as the error's response.
                logRequestError(call, request, e);
                if (onError != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    onError.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    CommonServerError err = null;
                    JSONObject responseObj = null;
                    Exception e = null;
                    try {
                        responseObj = null;
                        // string() reads and closes the body, so it is read only once here.
                        String responseStr = responseBody.string();
                        if (compress) {
                            // A compressed request may still be answered with plain JSON
                            if (responseStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && responseStr
                                    .endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                // A reply wrapped in the decoded markers is taken as plain JSON
                                // without decompressing.
                                responseObj = new JSONObject(responseStr);
                            } else {
                                try {
                                    // If aDe3 output is not valid JSON, the raw text is tried. If
                                    // that also fails, the outer catch records the exception.
                                    responseObj = new JSONObject(GZEncodeUtils.aDe3(responseStr));
                                } catch (JSONException jsonException) {
                                    responseObj = new JSONObject(responseStr);
                                }
                            }
                        } else {
                            responseObj = new JSONObject(responseStr);
                        }
                    } catch (Exception e1) {
                        // After any read or parse failure responseObj stays null, and the lookup
                        // below fails into the error branch.
                        e = e1;
                    }
                    // Both default to -1, so a reply without the nested object can never look like
                    // a success.
                    int code = -1;
                    int subcode = -1;
                    JSONObject errorObj = null;
                    if (err == null) {
                        try {
                            // getJSONObject throws when the key is missing, and a null responseObj
                            // throws too. Either way the catch turns the whole reply or the parse
                            // message into an error.
                            errorObj = responseObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            code = errorObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A missing subcode defaults to 0, so a reply with code 1 and no
                            // subcode still succeeds.
                            subcode = errorObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        } catch (Exception e1) {
                            err = new CommonServerError();
                            if (responseObj != null) {
                                err.setMessage(responseObj.toString());
                            } else {
                                err.setMessage(e.getMessage());
                            }
                        }
                    }
                    if (err != null) {
                        logRequestError(call, request, err);
                        if (onError != null) {
                            onError.onErrorResponse(err);
                        }
                    } else if (code == CODE_SUCCESS && subcode == 0) {
                        logResponse(call, request, responseObj);
                        if (onSuccess != null) {
                            onSuccess.onResponse(responseObj);
                        }
                    } else {
                        logResponse(call, request, responseObj);
                        if (onError != null) {
                            // The outer code becomes the status, while the error code and message
                            // are read again from the nested object.
                            err = buildServerError(errorObj, responseObj.toString(), code);
                            onError.onErrorResponse(err);
                        }
                    }
                } else {
                    // A reply without a body is reported as an error with a decoded message.
                    CommonServerError err = new CommonServerError();
                    err.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logRequestError(call, request, err);
                    if (onError != null) {
                        onError.onErrorResponse(err);
                    }
                }
            }
        });
        return call;
    }

    public static Call postCompressed(String url, JSONObject request,
            final com.android.volley.Response.Listener<JSONObject> onSuccess, final com.android.volley.Response.ErrorListener onError) {
        // Same as post with compression switched on.
        return post(true, url, request, onSuccess, onError);
    }

    private static OkHttpClient getHttpClient() {
        // The client is built on first call with a 10-second connect timeout and retry on
        // connection failure.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    private static CommonServerError buildServerError(JSONObject errorObj, String errorBody, int status) {
        // A missing code or message field gives 0 or an empty string, because optInt and optString
        // are used.
        int code = errorObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = errorObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError err = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorObj);
        err.setStatus(status);
        err.setErrorCode(code);
        err.setMessage(message);
        err.setResponse(errorBody);
        return err;
    }

    private static void logRequestResponse(@NonNull Call call, JSONObject request, JSONObject response) {
        // The log pieces are built only when AppLogger is enabled, so the string work is skipped
        // otherwise.
        if (AppLogger.isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String divider = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request httpRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + httpRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + httpRequest.url();
            String body = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request != null ? request.toString() : "");
            String resp = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Public entry point to the private request-and-response logging, used by the success path and
     * for replies that carry a failing code.
     */
    public static void logResponse(Call call, JSONObject request, JSONObject response) {
        logRequestResponse(call, request, response);
    }

    private static void logRequestError(@NonNull Call call, JSONObject request, Exception e) {
        if (AppLogger.isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String divider = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request httpRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + httpRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + httpRequest.url();
            String body = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request != null ? request.toString() : "");
            String err = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Public entry point to the private error logging, which takes any Exception, including a
     * CommonServerError.
     */
    public static void logFailure(Call call, JSONObject request, Exception e) {
        logRequestError(call, request, e);
    }

    /**
     * Exposes buildServerError so callers can build the same error shape from their own parsed
     * replies.
     */
    public static CommonServerError createServerError(JSONObject errorObj, String errorBody, int status) {
        return buildServerError(errorObj, errorBody, status);
    }
}
