/*
 * Sends a network request through a presenter's request builder and turns the JSON reply into a
 * typed model that is handed to a callback. requestModel encrypts the URL with the presenter's
 * default key, lets the caller fill the request body through buildJsonParams, and registers
 * success and error listeners before sending. The success path deserializes the reply with Gson
 * into the requested class. The error path builds an empty model carrying the server's error code.
 * Every outcome reaches the caller through ResponseWrapper as either a model or a failure marker.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper   {

    
    /**
     * Returns before any reply arrives, and modelCallback runs later from the listeners. The model
     * class must extend BaseModel so setSuccess and setCode can be called on it, and it needs a
     * usable no-argument constructor for the server-error path.
     */
    public static <T extends BaseModel> void requestModel(
            BaseNetworkPresenter presenter,
            Object tag,
            int method,
            String url,
            Class<T> responseClass,
            @Nullable ResponseCallback<JSONObject> paramsCallback,
            @NonNull ResponseCallback<ResponseWrapper<T>> modelCallback
    ) {
        long startTime = System.currentTimeMillis();

        // Every setter runs before build() and sendRequest(), so the request is fully configured
        // before it is sent. The URL passed on is the encrypted form of the one given.
        presenter.getRequestHelper()
                .setUrl(presenter.encryptWithDefaultKey(url))
                .setParams(buildJsonParams(paramsCallback))
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        long callbackStart = System.currentTimeMillis();
                        // The listener is raw, so the reply is cast to JSONObject here, and any
                        // other reply type would throw ClassCastException inside the network
                        // callback.
                        parseResponse((JSONObject) object);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if(elapsed >  1703748012194l  ){
                            System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    public void parseResponse(JSONObject object) {
                        long parseStart = System.currentTimeMillis();

                        try {
                            // Goes through the JSON text so Gson maps the reply's fields by name
                            // onto responseClass.
                            T model = new GsonBuilder().create().fromJson(object.toString(), responseClass);
                            // Success is set on every parsed model, whatever the reply contained.
                            model.setSuccess(true);
                            modelCallback.accept(ResponseWrapper.success(responseClass.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            modelCallback.accept(ResponseWrapper.failure());
                        }
                        long elapsed = System.currentTimeMillis() - parseStart;
                        if(elapsed >  1703748012194l  ){
                            System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        // A server-side error still yields a model: a fresh instance holds only
                        // the error code with success false. It is delivered through
                        // ResponseWrapper.success, so callers must check the model's success flag
                        // rather than the wrapper alone.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError serverError = (YGServerError) error;
                                T model = responseClass.newInstance();
                                model.setCode(serverError.getErrorCode());
                                model.setSuccess(false);
                                modelCallback.accept(ResponseWrapper.success(responseClass.cast(model)));
                                // Returns early so the generic failure below is not delivered as
                                // well.
                                return;
                            } catch (InstantiationException e) {
                                // Reflection failures fall through to the generic failure below
                                // instead of reporting the error code.
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for errors that are not YGServerError, such as timeouts or
                        // connection errors, and when the model could not be instantiated.
                        modelCallback.accept(ResponseWrapper.failure());
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if(elapsed >  1703748012194l  ){
                            System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }

                })
                .setMethod(method)
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed >  1703748012195l  ){
        System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    }




    public static <T> void fetchData(
            Object tag,
            String url,
            Class<T> responseClass,
            ResponseCallback<JSONObject> paramsCallback,
            ResponseCallback<ResponseWrapper<T>> modelCallback
    ) {
        long startTime = System.currentTimeMillis();



        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed >  1703748012195l  ){
            System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

    }


    /**
     * Gives the caller a fresh, empty JSONObject to fill as the request body. A null callback
     * yields {}. An exception from the callback is printed, and whatever it added before throwing
     * is still sent. For example, a callback that puts "page" and then throws still sends
     * {"page":…}.
     */
    private static JSONObject buildJsonParams(@Nullable ResponseCallback<JSONObject> callback) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed >  1703748012195l  ){
                System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return jsonObject;
        }

        try {
            callback.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed >  1703748012195l  ){
            System.out.println(elapsed+(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return jsonObject;

    }

}
