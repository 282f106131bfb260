package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for the SensorsData SDK's auto-track hooks that its build plugin inserts: click hooks record nothing;
 * loadUrl2/postUrl2 stand where the plugin replaced WebView.loadUrl/postUrl, so they do the page load.
 */
public final class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void loadUrl2(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
        if (webView != null) {
            webView.postUrl(url, postData);
        }
    }
}
