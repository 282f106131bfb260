/*
 * Sends JSON POST requests for several kinds of report, one public method per kind, each pairing
 * one path constant with a body built from its arguments. Every post method follows the same
 * steps: pass its path through the inherited encryptWithDefaultKey, build a JSONObject whose keys
 * come from StringDecoder, give the URL, body, POST method and the caller's Volley listeners to a
 * JsonRequestFactory builder, then call send. The methods return nothing, so a caller sees the
 * outcome only through the success and error listeners it passed in. The two overrides return key
 * strings: one is decoded locally and one comes from DeviceInfoUtils. Every method also times
 * itself and prints the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps the Context given at construction, and every request builder below receives
 * that context.
 */
public class EventReporter3 extends BaseNetworkPresenter {

    /**
     * These path constants are decoded once, when the class loads; each of the seven post methods
     * uses exactly one of them, and no two methods share one.
     */
    private static final String pathOptional =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathWithData =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPost =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathAction =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathEvent =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSimple =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathDefault =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public EventReporter3(Context context) {
        super(context);
    }

    /**
     * Sends a body with a single field, or no body: when value is null or empty, json stays null
     * and the builder receives null params instead of an empty object.
     */
    public void postOptionalValue(String value, Response.Listener<JSONObject> success, Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            // The request URL is the return value of encryptWithDefaultKey for pathPost, not the
            // raw path.
            String encrypted = encryptWithDefaultKey(pathPost);

            JSONObject json = null;
            if (!TextUtils.isEmpty(value)) {
                JSONObject params = new JSONObject();
                try {
                    // A JSONException here is swallowed, so the request is still sent, possibly
                    // without this field.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException ignored) {
                }
                json = params;
            }
            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted)
                    .setParams(json)
                    .setSuccessCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build();
            // No result comes back from this call; success or failure reaches the caller only
            // through the listeners given to the builder.
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        // This is the elapsed wall-clock time, in milliseconds, around building and sending the
        // request; the message prints only when it exceeds the fixed threshold.
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postOptionalValue, this always sends a JSONObject body, even for an empty value; for
     * a null value, Android's org.json put removes the key, which leaves an empty object.
     */
    public void postValue(String value, Response.Listener<JSONObject> success, Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            String encrypted = encryptWithDefaultKey(pathDefault);

            JSONObject params = new JSONObject();

            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ignored) {
            }

            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted)
                    .setParams(params)
                    .setSuccessCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body holds scene only when it is non-empty, and always holds type, sourceId and a fourth
     * field fixed at 1. For example, an empty scene with type "x" and sourceId 7 gives a
     * three-field body whose values are "x", 7 and 1.
     */
    public void postEventDetails(String scene, String type, int sourceId, Response.Listener<JSONObject> success, Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            String encrypted = encryptWithDefaultKey(pathEvent);

            JSONObject params = new JSONObject();
            // All puts share one try block, so an exception on an earlier put skips every later
            // field, and the request goes out with a partial body.
            try {
                if (!TextUtils.isEmpty(scene)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                }
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
                // This constant 1 is sent on every call, whatever the arguments.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } catch (JSONException ignored) {
            }
            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted)
                    .setParams(params)
                    .setSuccessCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to pathWithData; scene and customType are included only when non-empty, while item,
     * eventType and duration are always put.
     */
    public void postFullEvent(String scene, String item, String eventType, int duration, String customType, Response.Listener<JSONObject> success, Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            String encrypted = encryptWithDefaultKey(pathWithData);

            JSONObject params = new JSONObject();
            try {
                if (!TextUtils.isEmpty(scene)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                }
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

                // customType is checked separately from scene, so either one can be present
                // without the other.
                if (!TextUtils.isEmpty(customType)) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customType);
                }

            } catch (JSONException ignored) {

            }
            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted)
                    .setParams(params)
                    .setSuccessCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSONObject rather than null, so its body differs from the no-value case of
     * postOptionalValue and postOptionalPayload.
     */
    public void postDefault(Response.Listener<JSONObject> success,  Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            String encrypted = encryptWithDefaultKey(pathSimple);

            JSONObject body = new JSONObject();

            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted)
                    .setParams(body)
                    .setSuccessCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty action still produces a request, with an empty object as the body rather
     * than null.
     */
    public void postOptionalAction( String action, Response.Listener<JSONObject> success,
                                    Response.ErrorListener error) {

            long start_time_millis = System.currentTimeMillis();

            String encrypted = encryptWithDefaultKey(pathAction);

            JSONObject json = new JSONObject();
            try {
                if (!TextUtils.isEmpty(action)) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                }
            } catch (JSONException e) {}
            // The builder chain matches the other methods, written on fewer lines.
            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context).setUrl(encrypted).setParams(json)
                    .setSuccessCallback(success).setErrorListener(error).setMethod(Request.Method.POST).build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like postOptionalValue but uses pathOptional: an empty or null payload means null
     * params.
     */
    public void postOptionalPayload(String payload, Response.Listener<JSONObject> success, Response.ErrorListener error) {
            long start_time_millis = System.currentTimeMillis();
            String encrypted = encryptWithDefaultKey(pathOptional);

            JSONObject json = null;
            if (!TextUtils.isEmpty(payload)) {
                JSONObject params = new JSONObject();
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                } catch (JSONException ignored) {
                }
                json = params;
            }
            JsonRequestFactory jsonRequest = JsonRequestFactory.newBuilder(context)
                    .setUrl(encrypted).setParams(json).setSuccessCallback(success).setErrorListener(error).setMethod(Request.Method.POST).build();
            jsonRequest.send();

        long end_time_millis = System.currentTimeMillis();
        long el =end_time_millis - start_time_millis;
        // The threshold here is one lower than the threshold used by the other methods of this
        // class.
        if (el > 1703748011521L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a string decoded from fixed bytes, so every call gives the same value; the timing
     * covers only the decode.
     */
    @Override
    public String getEncryptionKey() {
        long start_time_millis = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns the result of DeviceInfoUtils.resolveFifthMode unchanged; nothing is cached here, so
     * each call resolves the value again.
     */
    @Override
    public String getKey() {
        long start_time_millis = System.currentTimeMillis();
        String resolveStringFifthMode = DeviceInfoUtils.resolveFifthMode();
        long end_time_millis = System.currentTimeMillis();
        long el = end_time_millis - start_time_millis;
        if (el > 1703748011522L) {
            System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveStringFifthMode;
    }
}
