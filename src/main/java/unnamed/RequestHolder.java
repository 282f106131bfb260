/*
 * Keeps one process-wide slot for a pending URL with its WebViewHolder class and one for a
 * callback, so one component can hand them off and another can collect them once.
 */
package unnamed;

import android.util.Pair;

public class RequestHolder  {

    private static volatile RequestHolder instance = null;

    private Pair<String, Class<? extends WebViewHolder>> pendingRequest;
    private RequestCallback pendingCallback;

    public static RequestHolder getInstance() {
        // Double-checked locking on the volatile field creates the instance only once, even if
        // threads race on first use.
        if (instance == null) {
            synchronized (RequestHolder.class) {
                if (instance == null) {
                    instance = new RequestHolder();
                }
            }
        }
        return instance;
    }

    public void setRequest(String url, Class<? extends WebViewHolder> clazz) {
        pendingRequest = new Pair<>(url, clazz);
    }

    public Pair<String, Class<? extends WebViewHolder>> takeRequest() {
        // Returning and clearing makes the hand-off one-shot, so a second take, or one before
        // setRequest, gets null.
        Pair<String, Class<? extends WebViewHolder>> holder = pendingRequest;
        pendingRequest = null;
        return holder;
    }

    public RequestCallback takeCallback() {
        RequestCallback holder = pendingCallback;
        pendingCallback = null;
        return holder;
    }

    public void setCallback(RequestCallback requestHolder) {
        pendingCallback = requestHolder;
    }
}
