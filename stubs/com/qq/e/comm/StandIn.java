package com.qq.e.comm;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The stand-in's own plumbing (shared by its packages): answers arrive on the main thread; a request without a
   position id fails; a bidding request's token, where it is a plain number, is the ad's price (fen), else there is
   none (-1); a shown ad is a plain view. */
public final class StandIn {
    public static final int ERROR_NO_POS_ID = 4001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int priceOf(String token) {
        if (isEmpty(token)) {
            return -1;
        }
        try {
            return Integer.parseInt(token.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static View plainView(Context context, final Runnable onClick) {
        View view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        return view;
    }

    /** Full-screen plain view over the activity; a click reports onClick, its close button removes it and reports onClose. */
    public static void showOver(Activity activity, Runnable onClick, final Runnable onClose) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(plainView(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        View close = new View(activity);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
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
