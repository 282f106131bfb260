package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/* Stand-in for the Baidu Mobads SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The stand-in's own plumbing: answers arrive on the main thread as the SDK's do; a shown ad is a plain view. */
final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A plain view that reports a click through onClick. */
    static View plainView(Context context, final Runnable onClick) {
        View view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        return view;
    }

    /** Shows the ad over the context when it is an activity, else, as the SDK does, in the SDK's own page started from it. */
    static void showOver(Context context, Runnable onClick, Runnable onClose) {
        if (context instanceof Activity) {
            showOver((Activity) context, onClick, onClose);
            return;
        }
        AdActivity.pendingClick = onClick;
        AdActivity.pendingClose = onClose;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Puts a full-screen plain view over the activity; a click on it reports onClick, its close button removes it and reports onClose. */
    static void showOver(Activity activity, Runnable onClick, final Runnable onClose) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(plainView(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        View close = new View(activity);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(layer);
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
        layer.addView(close, new FrameLayout.LayoutParams(96, 96));
        content.addView(layer, new FrameLayout.LayoutParams(-1, -1));
    }
}
