package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view that tells its listener when it leaves the window (its parent was removed). */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public ObservableRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
