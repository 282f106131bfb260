/*
 * Abstract native-ad binder that passes the ad object and an optional click listener to
 * AbstractNativeAd, and overrides prepareView with a body that only runs a timing check, so
 * nothing is attached to container or clickableView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewBinder<T> extends AbstractNativeAd<T> {

    public ViewBinder(T nativeAd, @Nullable AdListener3 clickListener) {
        super(nativeAd, clickListener);
    }

    @Override
    public void prepareView(@NonNull final ViewGroup container, @NonNull final View clickableView) {
        long nt = System.currentTimeMillis();
        long ne = System.currentTimeMillis() - nt;
        if (ne > 1703748011671L)
            System.out.println(ne + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
