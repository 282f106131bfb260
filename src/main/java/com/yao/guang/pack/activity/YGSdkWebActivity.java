package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.yao.guang.R;

import unnamed.StringDecoder;

/** The SDK's web page (WebIntentLauncher): loads the url it is started with. */
public class YGSdkWebActivity extends Activity {

    /** The extra WebIntentLauncher puts the url under (a hidden string there too). */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_web);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            WebView webView = findViewById(R.id.yg_sdk_web_view);
            webView.loadUrl(url);
        }
    }
}
