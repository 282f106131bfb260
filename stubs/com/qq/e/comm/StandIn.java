package com.qq.e.comm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* The stand-in's own plumbing (shared by its packages): answers arrive on the main thread; a request without a
   position id fails; a bidding request's token, where it is a plain number, is the ad's price (fen), else there is
   none (-1); a shown ad is a plain view; an ad shown without an activity of its own is shown over the activity in
   front (the SDK watches the app's activities from its start). */
public final class StandIn {
    public static final int ERROR_NO_POS_ID = 4001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application watched;
    private static Activity front;

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Keeps the app's resumed activity from now on (once per app). */
    public static void watchActivities(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (!(app instanceof Application) || app == watched) {
            return;
        }
        watched = (Application) app;
        front = null;
        watched.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                front = activity;
            }

            public void onActivityPaused(Activity activity) {
                if (front == activity) {
                    front = null;
                }
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (front == activity) {
                    front = null;
                }
            }
        });
    }

    /** The app's resumed activity, or null. */
    public static Activity frontActivity() {
        return front;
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
