/*
 * Static helpers configure Android WebViews and carry data between native code and page script. A
 * shared list of weak references records views registered through initWebView or addWebView, so
 * that setBlockNetworkImage can later switch image blocking on every registered view still alive,
 * pruning dead entries as it goes. Other helpers post WebMessageEvent objects on the default
 * EventBus, splice arguments into script templates, run scripts or boolean conditions in a view,
 * decide whether a URL stays in the view or goes to an external activity, POST a wrapped JSON
 * body, and tear a view down. Only the two methods that touch the list are synchronized on the
 * class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Weak references let a registered view still be garbage collected once nothing else holds it.
     * Cleared or null entries are removed lazily, only during addWebView and setBlockNetworkImage.
     * The list stays null until the first successful addWebView, so every reader checks for null
     * first.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Wraps the type and payload in a WebMessageEvent and posts it on the default EventBus, so the
     * receivers are whichever subscribers are registered there at the time. A null payload returns
     * before any event is built, so nothing is posted.
     */
    public static void postEvent(int type, String event) {
        long oTime = System.currentTimeMillis();
        try {
            if (event == null) {
                return;
            }
            WebMessageEvent webEvent = new WebMessageEvent(type, event);
            EventBus.getDefault().post(webEvent);
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置是否加载图片
     */
    public static synchronized void setBlockNetworkImage(boolean blockNetworkImage) {
        long oTime = System.currentTimeMillis();
        try {
            if (webViews != null) {
                // Stale entries are collected here and removed after the loop, because removing
                // them from webViews inside the for-each would throw
                // ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> removeWebViews = new ArrayList<>();
                for (WeakReference<WebView> reference : webViews) {
                    if (reference == null) {
                        removeWebViews.add(reference);
                        continue;
                    }

                    WebView webView = reference.get();
                    if (webView == null) {
                        removeWebViews.add(reference);
                        continue;
                    }

                    // A live view whose settings come back null is skipped but kept in the list.
                    WebSettings webSettings = webView.getSettings();
                    if (webSettings != null) {
                        webSettings.setBlockNetworkImage(blockNetworkImage);
                    }
                }
                webViews.removeAll(removeWebViews);
            }
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers a view at most once. A single pass both collects dead references and checks for
     * the same view by identity.
     */
    public static synchronized void addWebView(WebView webView) {
        long oTime = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }

            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> removeWebViews = new ArrayList<>();
            for (WeakReference<WebView> reference : webViews) {
                if (reference == null) {
                    removeWebViews.add(reference);
                    continue;
                }

                if (reference.get() == null) {
                    removeWebViews.add(reference);
                    continue;
                }

                // Returning here on a duplicate skips the removeAll below, so dead entries found
                // earlier in this pass stay in the list until a later call prunes them.
                if (reference.get() == webView) {
                    return;
                }
            }

            webViews.removeAll(removeWebViews);

            WeakReference<WebView> webViewWeakReference = new WeakReference<>(webView);
            webViews.add(webViewWeakReference);
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Applies one fixed settings profile to a view and registers it. It returns early if the view
     * or context is null. It also returns early if getSettings yields null, and in that case the
     * view is never passed to addWebView. Script debugging follows the debug flag on API 19 and
     * above, and a default WebChromeClient replaces any client set earlier. The final step strips
     * named script interfaces on old platforms.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean debug) {
        long oTime = System.currentTimeMillis();
        try {
            if (webView == null || context == null) {
                return;
            }

            // The database directory below is resolved through the application context's getDir,
            // which creates the directory in private mode if it is missing.
            Context appContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(debug);
            }
            webView.setWebChromeClient(new WebChromeClient());

            WebSettings webSettings = webView.getSettings();
            if (webSettings == null) {
                return;
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(appContext.getDir(lIIl.iIiil1(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationEnabled(true);

            // Fixes the text zoom at 100 percent.
            webSettings.setTextZoom(100);
            // Pages loaded from file URLs may not reach other origins or other files, although
            // setAllowFileAccess above still lets the view load file content itself.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);

            // Registration happens only after settings are confirmed non-null, so
            // setBlockNetworkImage never meets a view that was registered here without settings.
            addWebView(webView);

            //android 5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            removeJavascriptInterfaces(webView);
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Finds the first occurrence of a lookup string and inserts all non-null values right after
     * the first character of that match. String values are wrapped between two lookup strings, and
     * a separator goes between consecutive values. With a one-character match at index 3,
     * characters 0 to 3 are kept, the values follow, then characters 4 onward.
     */
    public static String fillTemplate(String template, Object... values) {
        long oTime = System.currentTimeMillis();
        try {
            // A null or blank template, or a null values array, comes back unchanged. An empty
            // array yields the template itself, since the two substrings rejoin with nothing
            // between them.
            if (template == null || TextUtils.isEmpty(template.trim()) || values == null) {
                return template;
            }

            int index = template.indexOf(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            if (index == -1) {
                return template;
            }

            StringBuffer builder = new StringBuffer();
            builder.append(template.substring(0, index + 1));
            int current = 0;
            // current counts only values actually appended, so skipped nulls emit no separator.
            // For values (null, 5, "a"), 5 is appended with no leading separator and the wrapped
            // "a" follows one separator.
            for (Object value : values) {
                if (value == null) {
                    continue;
                }

                if (value instanceof String) {
                    value = lIIl.iIiil1(new byte[]{}, new byte[]{}) + value + lIIl.iIiil1(new byte[]{}, new byte[]{});
                }
                if (current == 0) {
                    builder.append(value);
                } else {
                    builder.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    builder.append(value);
                }

                current++;
            }

            builder.append(template.substring(index + 1, template.length()));

            return builder.toString();
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Single-value version of fillTemplate. It inserts one value after the first character of the
     * first match, wrapping String values the same way. A null or blank template, a null param, or
     * a template without the match is returned unchanged.
     */
    public static String fillPlaceholder(String template, Object param) {
        long oTime = System.currentTimeMillis();
        try {
            if (template == null || TextUtils.isEmpty(template.trim()) || param == null) {
                return template;
            }

            int index = template.indexOf(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            if (index == -1) {
                return template;
            }

            if (param instanceof String) {
                param = lIIl.iIiil1(new byte[]{}, new byte[]{}) + param + lIIl.iIiil1(new byte[]{}, new byte[]{});
            }
            template = template.substring(0, index + 1) + param + template.substring(index + 1, template.length());

            return template;
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes three named script interfaces, but only below API 17. On newer platforms the view is
     * left untouched.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long oTime = System.currentTimeMillis();
        try {
            //android 4.2
            if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Detaches the view from its parent on API 15 and above, then removes its children before
     * destroy, so a destroyed view is no longer attached on those versions. The cast requires the
     * parent to be a ViewGroup. The view is not removed from the registry; its weak entry is
     * pruned later once cleared.
     */
    public static void destroyWebView(WebView webView) {
        long oTime = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parentLayout = (ViewGroup) webView.getParent();
                if (parentLayout != null) {
                    parentLayout.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a script through the DWebView bridge. A null view or a null or blank script is ignored,
     * and any exception from the call is printed and swallowed.
     */
    public static void evaluateScript(DWebView webView, String jsonScript) {
        long oTime = System.currentTimeMillis();
        try {
            if (webView == null || jsonScript == null || TextUtils.isEmpty(jsonScript.trim())) {
                return;
            }

            webView.evaluateJavascript(jsonScript);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false only for URLs that start with either of two lookup prefixes. Every other URL
     * returns true: either isInternalUrl matches it and nothing more happens, or the method tries
     * to start an activity for the parsed URL. A null url throws at the first startsWith, before
     * isInternalUrl's null check can apply.
     */
    public static boolean handleUrl(Context context, String url) {
        long oTime = System.currentTimeMillis();
        try {
            if (url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{})) || url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                return false;
            }

            if (isInternalUrl(url)) {
                return true;
            }

            // A failure to start the activity, such as when no app handles the intent, is
            // swallowed, and the method still returns true.
            try {
                context.startActivity(new Intent(lIIl.iIiil1(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {

            }
            return true;
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True for a null URL or one that starts with any of four lookup prefixes, otherwise false.
     */
    private static boolean isInternalUrl(String url) {
        long oTime = System.currentTimeMillis();
        try {
            if (url == null) {
                return true;
            }

            if (url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                    || url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                    || url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                    || url.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                return true;
            }

            return false;
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a JSON body with two keys set to 0 and the given data under a third key. It POSTs the
     * bytes to the URL, then passes the same view, URL and bytes to
     * SensorsDataAutoTrackHelper.postUrl2. If a put fails, the error is printed and whatever was
     * already added is still sent. Under org.json, a null data value leaves its key out. getBytes
     * uses the platform default charset.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        long oTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(lIIl.iIiil1(new byte[]{}, new byte[]{}), data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            byte[] postData = jsonObject.toString().getBytes();
            webView.postUrl(url, postData);
            SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports false at once when the condition is empty and a callback exists. On API 19 and
     * above, the condition is stripped of two regex patterns and formatted twice into a script.
     * The callback then gets true only when the returned value equals a lookup string. Below API
     * 19, or on any exception while starting the evaluation, it reports true.
     */
    public static void evaluateCondition(WebView webView, String condition, ValueCallback<Boolean> callBack) {
        long oTime = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(condition) && callBack != null) {
                callBack.onReceiveValue(false);
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    String origin = condition.replaceAll(lIIl.iIiil1(new byte[]{}, new byte[]{}), "")
                            .replaceAll(lIIl.iIiil1(new byte[]{}, new byte[]{}), "");
                    // evaluateJavascript is asynchronous, so the callback runs after this method
                    // has returned, and its value is the JSON-serialized script result. That is
                    // why the comparison is made against an exact string.
                    webView.evaluateJavascript(String.format(lIIl.iIiil1(new byte[]{}, new byte[]{}), origin, origin), value -> {
                        long subOTime = System.currentTimeMillis();
                        try {
                            if (callBack != null) {
                                callBack.onReceiveValue(TextUtils.equals(lIIl.iIiil1(new byte[]{}, new byte[]{}), value));
                            }
                        } finally {
                            long subAllTime = System.currentTimeMillis() - subOTime;
                            if (subAllTime > 1703748011814L) {
                                System.out.println(subAllTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onReceiveValue(true);
                    }
                }
                return;
            }

            if (callBack != null) {
                callBack.onReceiveValue(true);
            }
        } finally {
            long allTime = System.currentTimeMillis() - oTime;
            if (allTime > 1703748011814L) {
                System.out.println(allTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }
}
