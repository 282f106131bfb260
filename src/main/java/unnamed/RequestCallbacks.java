package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The request callbacks under the names this SDK gives them: each is Volley's listener of the same role,
 * so a request hands them to Volley as they are.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
