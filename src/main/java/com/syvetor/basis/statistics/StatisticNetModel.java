/*
 * Keeps one lazily created presenter on the application context and sends the reached task's id as
 * a single POST. Errors while building or sending never leave sendProgress: they are logged and
 * turned into the caller's error callback, so the listener pair is the only outcome a caller sees.
 */
package com.syvetor.basis.statistics;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.AppUtils4;
import unnamed.BaseNetworkPresenter;
import unnamed.JsonRequestFactory;
import unnamed.StringDecoder;

/**
 * The statistics API of StatisticReportManager: sends the id of the task the user reached, a POST to its
 * path (a hidden string), built like NetworkRequester's.
 */
public class StatisticNetModel extends BaseNetworkPresenter {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile StatisticNetModel instance;

    private StatisticNetModel(Context context) {
        super(context);
    }

    public static StatisticNetModel get() {
        // Double-checked locking: the volatile field keeps another thread from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (StatisticNetModel.class) {
                if (instance == null) {
                    instance = new StatisticNetModel(AppUtils4.getApplication());
                }
            }
        }
        return instance;
    }

    public void sendProgress(int taskId,
                             Response.Listener<JSONObject> successListener,
                             Response.ErrorListener errorListener) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            JsonRequestFactory request = JsonRequestFactory.newBuilder(context)
                    .setUrl(encryptWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setParams(params)
                    .setSuccessCallback(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build();
            request.send();
        } catch (Exception e) {
            AppLogger.logException(LOG_TAG, e);
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    @Override
    public String getEncryptionKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
