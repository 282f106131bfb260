package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The banner view requests its ad when made; the answer comes through the listener on the main thread (with no
   placement id or app sid it fails). Put in a window it reports itself shown; a click on it reports the click,
   its close button removes it and reports the close. */
public class AdView extends FrameLayout {
    private AdViewListener listener;
    private boolean ready;
    private boolean shown;

    public AdView(Context context, String placeId) {
        super(context);
        final String error = BaiduNativeManager.failure(placeId, null);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                ready = true;
                listener.onAdReady(AdView.this);
            }
        });
        addView(StandIn.plainView(context, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClick(new JSONObject());
                }
            }
        }), new LayoutParams(-1, -1));
        View close = new View(context);
        close.setContentDescription("close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(AdView.this);
                }
                if (listener != null) {
                    listener.onAdClose(new JSONObject());
                }
            }
        });
        addView(close, new LayoutParams(48, 48));
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready && !shown && listener != null) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ready = false;
    }
}
