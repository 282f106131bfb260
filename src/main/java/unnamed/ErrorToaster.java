/*
 * Turns an exception or a plain message into a short toast and reports whether the input was a
 * Volley error. showError and showException both pass into showToast with no custom text, and
 * showError forwards the object only when it is an Exception. showToast picks a message from the
 * error type and falls back to a generic network-error string when the text is null or blank. It
 * then shows the toast directly on the main thread, or posts it there when called from any other
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

/**
 * 错误信息收集者，弹出Toast给用户正常提示
 */
public class ErrorToaster {

    /**
     * 显示提示
     */
    public static boolean showError(Context context, Object error) {
        long time = System.currentTimeMillis();
        // Non-Exception objects, null included, become null here, so the toast uses the generic
        // network-error text and the result is false.
        boolean ret = showToast(context, error != null && error instanceof Exception ? (Exception) error : null, null);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748012191L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 显示提示
     */
    public static boolean showException(Context context, Exception e) {
        long time = System.currentTimeMillis();
        boolean ret = showToast(context, e, null);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748012191L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 显示提示
     */
    public static boolean showToast(final Context context, Exception e, String tips) {
        long time = System.currentTimeMillis();
        // Without a context no string resource can be read and no toast shown, so nothing happens
        // and false is returned.
        if (context == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1703748012191L) {
                System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isE = false;
        // For any VolleyError the caller's tips are replaced and the result becomes true; other
        // exceptions keep the tips that were passed in.
        if (e != null && e instanceof VolleyError) {
            isE = true;
            // Checked before the other Volley types so a server-supplied message takes priority.
            // That message may be null or blank, and then the generic text below replaces it.
            if (e instanceof YGServerError) {
                tips = ((YGServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                tips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                tips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                tips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                // Network errors, auth failures and any other Volley error all share the same
                // generic network-error string.
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (e instanceof AuthFailureError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Catches blank text as well as missing text; for example, "  " trims to empty and is
        // replaced by the generic message.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Copied into a final local so the anonymous Runnable can read it.
        final String finalTips = tips;
        // Toasts are shown on the main thread, so callers on other threads post the work to it
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.createToast(context, finalTips, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.createToast(context, finalTips, Toast.LENGTH_SHORT).show();
                    }
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1703748012191L) {
                        System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1703748012191L) {
            System.out.println(cost + AESU.decrypt_ecb(new byte[]{}, new byte[]{}));
        }

        // Reports whether the exception was a VolleyError, not whether a toast appeared; once the
        // context is non-null a toast is shown either way.
        return isE;
    }
}
