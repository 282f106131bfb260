package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/** The app's web view: a DSBridge web view with a clear background (the page may lie over a video). */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** Adds a native object the page calls (default namespace). */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }
}
