package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Groups a context with weak references to a WebView and a callback, so that keeping the holder
 * does not keep those two objects alive. The getters return null once an object has been collected
 * or after release. The context is held strongly until release. release sets the released flag,
 * clears and drops both references and the context, and can safely run more than once because of
 * its null checks.
 */
public class WebViewHolder {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebViewCallback> callbackRef;
    /**
     * Set to true only by release and never reset here.
     */
    public boolean released = false;

    public WebViewHolder(Context context, WebView webView, WebViewCallback callback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        // The null check is needed because release sets the reference field to null.
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748012180L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public WebViewCallback getCallback() {
        long startTime = System.currentTimeMillis();
        WebViewCallback webViewCallback = callbackRef != null ? callbackRef.get() : null;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748012180L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webViewCallback;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            // The WeakReference fields are public, so clearing the object before dropping it makes
            // any other holder of the same reference see null as well.
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748012180L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
