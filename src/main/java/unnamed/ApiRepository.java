/*
 * Wraps one ConfigApi client behind a lazily created, process-wide instance and turns its Volley
 * callbacks into ResultCallback calls that carry an AdConfig3. requestData hands the global config
 * result straight to callback.onSuccess. requestModel posts a config request and parses the
 * returned JSON object into AdConfig3 with fastjson. Both methods report a Volley failure through
 * callback.onFailure with the error's message. Callers get the instance through getInstance, and
 * every request goes through the same client.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * API数据仓库，简化调用
 */
public class ApiRepository {
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile ApiRepository instance;
    /**
     * Built once from the application context and shared by every request this repository makes.
     */
    private final ConfigApi apiClient;
    private static final String EMPTY_TAG = "";

    private ApiRepository(Context context) {
        // Keeping only the application context stops the long-lived instance from holding on to an
        // Activity that was passed in.
        Context applicationContext = context.getApplicationContext();
        apiClient = new ConfigApi(applicationContext);
    }

    public static ApiRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. Only the context from the very
        // first call is used, and later contexts are ignored.
        if (instance == null) {
            synchronized (ApiRepository.class) {
                // Checked again under the lock so that two threads that both saw null cannot each
                // build an instance.
                if (instance == null) {
                    instance = new ApiRepository(context);
                }
            }
        }
        ApiRepository repository = instance;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011553L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repository;
    }

    /**
     * 获取配置数据
     */
    public void requestData(final ResultCallback<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        // The success listener is a method reference, so the result goes to onSuccess with no
        // parsing in this class.
        apiClient.requestGlobalConfig(
                callback::onSuccess,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // VolleyError.getMessage() can be null, so onFailure may be called with
                        // null.
                        callback.onFailure(error.getMessage());
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1703748011553L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011553L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestModel(final ResultCallback<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        apiClient.postConfig(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // The org.json object is serialized to text and parsed again by fastjson.
                        // If that parse throws, onSuccess is not called and the exception is not
                        // caught here.
                        callback.onSuccess(JSON.parseObject(response.toString(), AdConfig3.class));
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1703748011553L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        callback.onFailure(error.getMessage());
                        long l = System.currentTimeMillis() - startTime;
                        if (l > 1703748011553L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011553L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
