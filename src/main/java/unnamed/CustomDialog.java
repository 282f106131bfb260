/*
 * Wraps a themed Android dialog around a layout inflated once, in the constructor. The constructor
 * fills contentView, onCreate installs that same view, and onStop records that the dialog has
 * stopped so callers can poll isStopped. show and dismiss catch exceptions from the platform
 * calls, so callers never see them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    public View contentView;
    private int layoutResId;
    private boolean stopped;

    /**
     * Delegates to the three-argument constructor with the dialog style from R, so this form
     * always uses that theme.
     */
    public CustomDialog(Activity context, int layoutResId) {
        this(context, R.style.customDialog, layoutResId);
    }

    /**
     * Means the Dialog will no longer displaying on the screen.
     *
     * @return True for no longer displaying.
     */
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is caught and ignored, so the call always
        // returns normally.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view inflated in the constructor, the same instance that getContentView
        // returns.
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never reset to false anywhere here, so isStopped stays true
        // after the first stop.
        stopped = true;

        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed super.show is logged only when DebugConfig reports debug mode; otherwise it
            // is dropped silently.
            if (DebugConfig.isDebug()) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public CustomDialog(Activity context, int theme, int layoutResId) {
        super(context, theme);
        this.layoutResId = layoutResId;
        // The layout is inflated with a null parent. It is inflated here, before onCreate, so
        // getContentView can return it before the dialog is shown.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }
}
