/*
 * Provides a Dialog that can inflate a layout as its own content and also manages a second loading
 * dialog for the hosting Activity, created on first use and then reused. onStart and onStop flip
 * isStopped, and showDialog checks that flag so the loading dialog is not shown while this dialog
 * is stopped. The show and dismiss overrides catch framework exceptions and log them instead of
 * letting them propagate. Every method also times itself and prints the duration only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class CustomDialog2 extends Dialog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by onCreate when a layout is inflated and by the setContentView override; stays null
     * until one of them runs.
     */
    public View contentView;
    public Activity activity;
    /**
     * The loading dialog, separate from this dialog; showDialog creates it once and reuses it
     * after that.
     */
    public Dialog dialog;
    /**
     * Starts false, is cleared by onStart and is set by onStop.
     */
    private boolean isStopped;
    /**
     * Only positive values make onCreate inflate a layout, so the default of 0 leaves the content
     * empty.
     */
    private int layoutId;

    public CustomDialog2(Context context) {
        // Passes layoutId 0, so onCreate inflates nothing and the caller must set content itself.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog2(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public CustomDialog2(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // Throws ClassCastException unless the context is an Activity; the activity is later
        // handed to LoadingDialogFactory.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * Dismisses only the loading dialog, not this one, and does nothing if it was never created;
     * the reference is kept, so the next showDialog shows the same instance again.
     */
    public void dismissDialog() {
        long t = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long t = System.currentTimeMillis();
        View contentView = this.contentView;

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    @Override
    public void dismiss() {
        long t = System.currentTimeMillis();
        // A failing framework dismiss is logged with its exception rather than thrown to the
        // caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logException(TAG,e);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long t = System.currentTimeMillis();
        // Builds a new loading dialog on every call; showDialog caches the result so this normally
        // runs once.
        AlertDialog r = LoadingDialogFactory.createLoadingDialog(activity);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isDialogShowing() {
        long t = System.currentTimeMillis();
        // Checking for null first means the method returns false, not throwing, before the loading
        // dialog exists.
        boolean r = null != dialog && dialog.isShowing();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void showDialog() {
        long t = System.currentTimeMillis();
        // The loading dialog is not shown once this dialog has been stopped
        if (isStopped) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1703748011815L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation followed by a showing check: the first call creates and shows the dialog,
        // and a second call while it is visible does nothing.
        if (null == dialog) {
            dialog = createDialog();
        }
        if (!isDialogShowing()) {
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long t = System.currentTimeMillis();
        boolean r = this.isStopped;

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long t = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        if (0 < layoutId) {
            // With a null root the inflated view is returned on its own rather than attached to a
            // parent.
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            // Goes through the override below, which stores the view in contentView as well.
            setContentView(contentView);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long t = System.currentTimeMillis();
        // Cleared before super.onStart so showDialog calls made from that point on can proceed.
        isStopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long t = System.currentTimeMillis();
        isStopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long t = System.currentTimeMillis();
        super.setContentView(view);
        // Keeps getContentView in step with views that callers set directly.
        contentView = view;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long t = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Only the exception message is logged here, not the stack trace, and the failure is
            // swallowed.
            AppLogger.debugChunked(TAG,e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1703748011815L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
