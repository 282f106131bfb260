/*
 * Configures Android WebViews, runs scripts in them, rewrites and dispatches URLs, and keeps a
 * registry of bridge web views. configureWebView applies settings and registers the view through
 * addWebView in a shared static list guarded by the class lock. setBlockNetworkImages later walks
 * that list to toggle image loading on each still-live view, pruning cleared references as it
 * goes. The evalBridge methods all funnel through executeScript, which picks evaluateJavascript or
 * loadUrl depending on API level. The URL helpers decide whether a string passes a pattern or must
 * be wrapped with URLEncoder, and handleUrlIntent hands some URLs off to other activities.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Weak references let registered views be garbage-collected without explicit unregistering.
     * Null until the first addWebView; read and written only inside
     * synchronized(WebViewUtils.class) blocks.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Returned by encodeUrl when URLEncoder throws UnsupportedEncodingException for the decoded
     * charset name.
     */
    public static final String fallbackUrl = DecUtils.decode(new byte[]{},
            new byte[]{});

    public static boolean matchesPattern(String url) {
        // Both the pattern text and the url are trimmed, and matches() requires the whole url to
        // fit rather than a substring; a null url throws NullPointerException.
        boolean matches = Pattern.compile(DecUtils.decode(new byte[]{}, new byte[]{}).trim()).matcher(url.trim()).matches();
        return matches;
    }

    /**
     * Wraps params in a new JSON object beside two entries fixed at 0, then POSTs the UTF-8 bytes
     * of that object to url.
     */
    public static void postJson(WebView wv, String url, JSONObject params) {
        JSONObject json = new JSONObject();
        try {
            json.put(DecUtils.decode(new byte[]{}, new byte[]{}), 0);
            json.put(DecUtils.decode(new byte[]{}, new byte[]{}), 0);
            json.put(DecUtils.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            // A failed put is only logged, so the body can be sent without some of its keys.
            e.printStackTrace();
        }

        byte[] postData = json.toString().getBytes(StandardCharsets.UTF_8);
        wv.postUrl(url, postData);
        // Reports the same post to the SensorsData tracking helper; the request itself was already
        // issued by postUrl above.
        SensorsDataAutoTrackHelper.postUrl2(wv, url, postData);
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Detaching from the parent first means the layout no longer holds the view once it is
            // destroyed; a view with no parent skips this step.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup wvParent = (ViewGroup) webView.getParent();
                if (wvParent != null) {
                    wvParent.removeView(webView);
                }
            }
            // Child views are cleared before destroy releases the WebView; the view must not be
            // used after this call.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * True only for a non-null string containing at least one of two decoded substrings; null
     * yields false instead of throwing.
     */
    public static boolean containsAny(String str) {
        return str != null && (str.contains(DecUtils.decode(new byte[]{}, new byte[]{}))
                || str.contains(DecUtils.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The boolean tells the caller whether a back step happened, so on false it can run its own
     * back handling.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void evalBridgeInit(DWebView webView) {
        executeScript(webView, DecUtils.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignores a null view, a null script or one that is blank after trimming; any exception from
     * evaluation is logged and swallowed.
     */
    public static void runJavascript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches prepend a decoded prefix, a different one per branch, to code. On KitKat and
     * later the script runs with no result callback; older versions load it as a URL, and that
     * load is also reported to the tracking helper.
     */
    private static void executeScript(DWebView wv, String code) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            wv.evaluateJavascript(DecUtils.decode(new byte[]{}, new byte[]{}) + code, null);
        } else {
            String javascriptUrl = DecUtils.decode(new byte[]{}, new byte[]{}) + code;
            wv.loadUrl(javascriptUrl);
            SensorsDataAutoTrackHelper.loadUrl2(wv, javascriptUrl);
        }
    }

    public static void evalBridgeCall(DWebView webView) {
        executeScript(webView, DecUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static void evalBridgeEvent(DWebView webView) {
        executeScript(webView, DecUtils.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes three named JavaScript interfaces only below Jelly Bean MR1; on newer versions the
     * method does nothing.
     */
    public static void removeJsInterfaces(WebView wv) {
        if (wv != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                wv.removeJavascriptInterface(DecUtils.decode(new byte[]{}, new byte[]{}));
                wv.removeJavascriptInterface(DecUtils.decode(new byte[]{}, new byte[]{}));
                wv.removeJavascriptInterface(DecUtils.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A url starting with a decoded marker gets a decoded prefix first. A url that then fits
     * matchesPattern is returned unchanged; any other url comes back in encodeUrl form, the
     * encodeUrl prefix plus its percent-encoded text.
     */
    public static String ensureEncodedUrl(@NonNull String url) {
        if (url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{}))) {
            url = DecUtils.decode(new byte[]{}, new byte[]{}) + url;
        }
        return WebViewUtils.matchesPattern(url)
                ? url
                : encodeUrl(url);
    }

    /**
     * Encodes the entire url, separators included, so the result can ride as a parameter behind
     * the decoded prefix.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return DecUtils.decode(new byte[]{}, new byte[]{})
                    + URLEncoder.encode(url, DecUtils.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return WebViewUtils.fallbackUrl;
    }

    /**
     * A url with neither decoded prefix returns true whether or not an activity starts, and
     * special URLs return true without starting one. A url with either prefix returns true only
     * when it ends with the decoded suffix and startActivity succeeds.
     */
    public static boolean handleUrlIntent(Context context, String url) {
        boolean hasFirstPrefix = url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{}));
        boolean started = false;
        if (!hasFirstPrefix && !url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{}))) {
            if (WebViewUtils.isSpecialUrl(url)) {
                return true;
            }
            try {
                Intent mainIntent = new Intent(DecUtils.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(mainIntent);
            } catch (Exception e) {
            }
            return true;
        }
        // Only urls carrying one of the two prefixes reach this check.
        if (url.endsWith(DecUtils.decode(new byte[]{}, new byte[]{}))) {
            try {
                Intent intent = new Intent(DecUtils.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
                started = true;
            } catch (Exception e) {
            }
        }
        return started;
    }

    private static boolean isSpecialUrl(String url) {
        // Null returns true; otherwise the result is true when the url starts with any of four
        // decoded prefixes.
        if (url == null) return true;
        return (url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{})) ||
                url.startsWith(DecUtils.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * Applies setBlockNetworkImage to each live registered view; returns at once if nothing was
     * ever registered.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) return;

            // Dead entries are collected and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> webViewReferencesToRemove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    webViewReferencesToRemove.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (webView == null) {
                        webViewReferencesToRemove.add(ref);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(webViewReferencesToRemove);
        }
    }

    /**
     * Registers a view at most once: it returns early if the same instance is already held,
     * skipping the pruning, and otherwise prunes cleared entries and appends a new weak reference.
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) return;
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> webViewReferencesToRemove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    webViewReferencesToRemove.add(ref);
                } else {
                    if (ref.get() == null) {
                        webViewReferencesToRemove.add(ref);
                    } else {
                        // Compared by identity, so two distinct views are both kept even if equal
                        // by value.
                        if (ref.get() == webView) {
                            return;
                        }
                    }
                }
            }
            webViewRefs.removeAll(webViewReferencesToRemove);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }


    /**
     * Sets file access off and disables the database and geolocation, then installs a
     * WebViewClient that forwards page-finished and URL-loading events to webViewListener. Unlike
     * configureWebView it neither registers the view in webViewRefs nor enables tracking.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebViewWithListener(final DWebView wv, boolean enableDebug, final WebViewListener webViewListener) {
        if (wv == null) {
            return;
        }
        wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        wv.setWebChromeClient(new WebChromeClient());
        final WebSettings settings = wv.getSettings();
        // With null settings the chrome client and debugging flag stay set, but no WebViewClient
        // is installed.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);// open network images
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.removeJsInterfaces(wv);

        // The user-agent string is read after the settings above are applied and passed to
        // DeviceInfo.
        DeviceInfo.setCachedIdentifier(settings.getUserAgentString());

        settings.setMediaPlaybackRequiresUserGesture(false);

        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    // The listener runs before the superclass handler.
                    webViewListener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webViewListener != null) {
                    // True means the listener consumed the URL and the WebView will not load it;
                    // otherwise the default decision applies.
                    if (webViewListener.shouldInterceptUrl(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Unlike setupWebViewWithListener, this turns on file access, the database and geolocation,
     * registers the view so setBlockNetworkImages reaches it, and enables tracking. It installs no
     * WebViewClient and leaves overscroll mode unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView wv, boolean enableDebug) {
        if (wv == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        wv.setWebChromeClient(new WebChromeClient());
        final WebSettings settings = wv.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);// open network images
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);

        // getDir creates the app-private directory if it does not exist, and its path becomes the
        // WebView database location.
        String dir = context.getDir(DecUtils.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setGeolocationEnabled(true);

        addWebView(wv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.removeJsInterfaces(wv);

        AnalyticsHelper.enableWebViewTracking(wv);

        DeviceInfo.setCachedIdentifier(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Picks one of two decoded scripts by enableOrNot and runs it through executeScript.
     */
    public static void evalBridgeToggle(DWebView webView, boolean enableOrNot) {
        executeScript(webView, enableOrNot
                ? DecUtils.decode(new byte[]{}, new byte[]{})
                : DecUtils.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Callbacks for the client installed by setupWebViewWithListener; each receives the WebView
     * and URL passed to that client.
     */
    public interface WebViewListener {
        void onPageFinished2(WebView view, String url);

        boolean shouldInterceptUrl(WebView view, String url);
    }
}
