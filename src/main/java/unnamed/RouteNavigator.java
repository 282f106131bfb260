/*
 * Wraps ARouter navigation for the app. navigate and navigateWithTransition parse a route string
 * into a Uri, start navigation, and turn any exception into a toast posted on the main thread.
 * When ARouter reports a route as lost, the callback passes the postcard through reportLost to
 * trackRoute, which sends a Sensors Analytics event with the route URI outside debug mode.
 * getFragment and navigateWithParams build routes directly and call navigation() with no context
 * or callback. The class holds no state, and every method is static.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    public static void navigate(final String router, final Context context) {
        DebugConfig.isDebugMode();
        // A null or empty route ends the call silently, with no navigation, no toast and no
        // tracking.
        if (TextUtils.isEmpty(router)) {
            return;
        }

        try {
            Uri uri = Uri.parse(router);
            // Only onLost does any work; arrival is ignored, so a successful jump produces no
            // report.
            ARouter.getInstance().build(uri).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    //神策统计
                    reportLost(postcard);
                }
            });
        }catch (final Exception e){
            // Exceptions from parsing or navigation end here. Posting the toast makes it run on
            // the main thread whichever thread called navigate.
            e.printStackTrace();
            // Debug builds show the raw exception message; other builds show a fixed message
            // instead.
            if(DebugConfig.isDebugMode()) {
                MainThreadPoster.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }
                });
            }else{
                MainThreadPoster.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void navigateWithTransition(final String router, final Activity context, int enterAnim, int exitAnim){
        DebugConfig.isDebugMode();
        if (TextUtils.isEmpty(router)) {
            return;
        }

        try {
            Uri uri = Uri.parse(router);
            // The flow is the same as navigate, with enter and exit animation resources set on the
            // postcard before navigation starts.
            ARouter.getInstance().build(uri).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    //神策统计
                    reportLost(postcard);
                }
            });
        }catch (final Exception e){
            e.printStackTrace();
            // The posted Runnables capture only the application context, so a pending toast does
            // not hold on to the Activity.
            final Context applicationContext = context.getApplicationContext();
            if(DebugConfig.isDebugMode()) {
                MainThreadPoster.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(applicationContext, e.getMessage());
                    }
                });
            }else{
                MainThreadPoster.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }
    /**
     * This is the public entry point for the lost-route report, and both onLost callbacks above
     * reach tracking through it.
     */
    public static void reportLost(Postcard postcard){
        trackRoute(postcard);
    }

    public static Fragment getFragment(String path) {
        // The navigation() result is cast to Fragment, so a path that resolves to any other type
        // throws a ClassCastException here.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    private static void trackRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        //运营环境下才上传
        if (!DebugConfig.isDebugMode() && uri != null) {
            try {
                // The event carries the lost route's full URI string plus one fixed property pair.
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            }catch (JSONException e){
                // A JSON failure is printed and swallowed, so tracking never interrupts the
                // lost-route callback.
                e.printStackTrace();
            }
        }
    }

    public static void navigateWithParams(String trailingExtra, String leadingExtra){
        // leadingExtra is attached first and trailingExtra last, with a boolean flag set to true
        // between them under fixed keys. Nothing here catches an exception or reports a lost
        // route.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), leadingExtra)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), trailingExtra).navigation();

    }

}
