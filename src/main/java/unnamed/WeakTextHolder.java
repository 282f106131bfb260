/*
 * Base for TextViewProvider implementations that hold a TextView only through a WeakReference, so
 * a holder does not keep the view reachable. getView returns null when no view was given or the
 * view has been garbage-collected, so callers must check the result on every call.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextHolder implements TextViewProvider {
    private WeakReference<TextView> viewRef;

    public WeakTextHolder(TextView textView) {
        if (textView != null) {
            viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        long startTs = System.currentTimeMillis();
        WeakReference<TextView> weakReference = viewRef;
        TextView result = weakReference == null ? null : weakReference.get();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703748011874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
