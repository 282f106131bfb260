/*
 * Wraps a BaseWebView in a FrameLayout that also holds the layout's own children, keeps the web
 * view drawn on top, and forwards the host's lifecycle calls to it. initWebView installs a
 * WebViewClient whose first onPageFinished sets pageReady and calls the initView hook that
 * subclasses override.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import unnamed.QuanWebConfig;

/**
 * An H5 page container: a BaseWebView over the views the layout puts inside it.
 * initWebView(config) sets the web view up and loads the page; initView() runs once the
 * page has loaded.
 */
public class QuanWebView extends FrameLayout {
    private final BaseWebView webView;
    /**
     * Set on the first finished load and never cleared, so later loads and redirects do not run
     * initView again.
     */
    private boolean pageReady;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from the layout are added after the web view, which the constructor
        // placed at index 0; bringing it to the front puts it above them.
        webView.bringToFront();
    }

    public WebView getWebView() {
        return webView;
    }

    public BaseWebView getJavascriptHost() {
        return webView;
    }

    public ViewGroup getContainerView() {
        return this;
    }

    public void initWebView(QuanWebConfig config) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!pageReady) {
                    pageReady = true;
                    initView();
                }
            }
        });
        // A null config, or a null or empty url, loads nothing, so onPageFinished never fires and
        // initView is not called.
        if (config != null && config.url != null && !config.url.isEmpty()) {
            webView.loadUrl(config.url);
        }
    }

    /** Called once the page has loaded. */
    public void initView() {
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDetach() {
    }

    public void onDestroy() {
        // The web view is taken out of the layout before it is destroyed; after this the instance
        // cannot load pages again.
        removeView(webView);
        webView.destroy();
    }
}
