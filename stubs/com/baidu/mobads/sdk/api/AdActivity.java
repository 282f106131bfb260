package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The SDK's own page for an ad shown from a context that is no activity: it shows the ad handed to it (StandIn.showOver)
   and closes with it. */
public class AdActivity extends Activity {
    static Runnable pendingClick;
    static Runnable pendingClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Runnable onClose = pendingClose;
        Runnable onClick = pendingClick;
        pendingClick = null;
        pendingClose = null;
        if (onClose == null && onClick == null) {
            finish();
            return;
        }
        StandIn.showOver(this, onClick, new Runnable() {
            @Override
            public void run() {
                if (onClose != null) {
                    onClose.run();
                }
                finish();
            }
        });
    }
}
