/*
 * Notifies a listener when a view is detached. With no child given, an invisible zero-size
 * ObservableRemoveView is placed inside the group and reports the removal. With a child given, the
 * group's hierarchy listener reports when that child is removed. Exceptions thrown by the listener
 * are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class ViewRemoveUtil {

    public static void attachRemoveListener(ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener listener) {
    }

    /**
     * 监听子布局是否已经从父布局移除
     *
     * @param viewGroup  父布局
     * @param bind2Child 设置后监听父布局的改变，但只监听子的移除，避免不必要的监听
     */
    public static void bindRemoveListener(ViewGroup viewGroup, View bind2Child, ObservableRemoveView.OnRemoveListener listener) {
        if (viewGroup == null) {
            return;
        }
        if (bind2Child == null) {
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(viewGroup.getContext());
            // Added at index 0 with width and height 0, so it takes no space; its callback fires
            // when ObservableRemoveView signals its own removal.
            viewGroup.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                    }
                }
            });
            return;
        } else {
            // A ViewGroup holds only one hierarchy listener, so this replaces any listener already
            // set, including one from an earlier call here.
            viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (listener != null) {
                        // Compared by reference; removing any other child is ignored.
                        if (bind2Child == child) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            });
        }
    }
}
