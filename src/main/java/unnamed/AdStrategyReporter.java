/*
 * Sends ad-strategy event reports as POST requests, building on the network presenter base class.
 * Each report method builds a JSON body with two decoded keys, holding an event value and the
 * caller's uuid. The target address comes from passing a decoded path to encryptWithDefaultKey.
 * That method hands resolveKey's mode-dependent string, getEncryptionKey and the path to
 * DeviceInfoUtils.joinWithTimestamp. Each method then builds and sends a request through
 * JsonRequestFactory, and both callbacks only run the elapsed-time check, so nothing from the
 * reply is used.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStrategyReporter extends BaseNetworkPresenter {

    public AdStrategyReporter(Context context) {
        super(context);
    }

    /**
     * Picks between two decoded strings: one when the mode of the registered ApplicationHolder is
     * 0, the other for any other mode. It runs again on every call, so a change of mode affects
     * the next report.
     */
    private String resolveKey() {
        long __start = System.currentTimeMillis();
        String __result;
        if (ComponentRegistry.get(ApplicationHolder.class).getMode() == 0) {
            __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long __dur = System.currentTimeMillis() - __start;
        // Like every method in this class, this prints the elapsed milliseconds with a decoded
        // suffix only above a fixed threshold; the result is not affected.
        if (__dur > 1703748011899L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * The arguments reach joinWithTimestamp in the order resolveKey, getEncryptionKey, url, and
     * swapping any two changes the string produced.
     */
    @Override
    public String encryptWithDefaultKey(String url) {
        long __start = System.currentTimeMillis();
        String out = DeviceInfoUtils.joinWithTimestamp(resolveKey(), getEncryptionKey(), url);
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011899L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Decodes the same arguments on every call instead of caching the result.
     */
    @Override
    public String getEncryptionKey() {
        long __start = System.currentTimeMillis();
        String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011899L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Reports an event whose first parameter is AnalyticsReporter's description of eventCode. If a
     * put throws JSONException, the stack trace is printed and the request is still sent with
     * whatever fields were added before the failure.
     */
    public void reportEventWithCode(String uuid, int eventCode) {
        long __start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AnalyticsReporter.describeState(eventCode));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        String reportUrl = encryptWithDefaultKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder's result is cast to JsonRequestFactory, using the context held by the base
        // presenter, and params is sent as the body of a POST.
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                .setUrl(reportUrl)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long __start = System.currentTimeMillis();
                        // The response is taken to be a JSONObject; any other type throws
                        // ClassCastException here.
                        processResponse((JSONObject) response);
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011899L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Does nothing with the response beyond the timing check.
                    public void processResponse(JSONObject jsonObject) {
                        long __start = System.currentTimeMillis();
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011899L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    // Errors are neither retried nor recorded; only the timing check runs.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long __start = System.currentTimeMillis();
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011899L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // Each call to a report method builds and sends its own new request.
        request.send();
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011899L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as reportEventWithCode, except that the first parameter is always the
     * integer 2 instead of a described event code.
     */
    public void reportEvent(String uuid) {
        long __start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        String reportUrl = encryptWithDefaultKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequestFactory request = (JsonRequestFactory) JsonRequestFactory.newBuilder(context)
                .setUrl(reportUrl)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessCallback(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long __start = System.currentTimeMillis();
                        processResponse((JSONObject) response);
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011898L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void processResponse(JSONObject jsonObject) {
                        long __start = System.currentTimeMillis();
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011898L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long __start = System.currentTimeMillis();
                        long __dur = System.currentTimeMillis() - __start;
                        if (__dur > 1703748011898L) {
                            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        request.send();
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011899L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
