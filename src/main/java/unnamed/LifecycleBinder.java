/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and returns the registry it used, so the
 * same registry can detach it later. bind uses SupportActivityRegistry for a FragmentActivity,
 * which observes the activity's own Lifecycle. For any other Activity it uses FragmentRegistry,
 * which adds a headless LifecycleFragment under a fixed tag and observes that fragment's
 * lifecycle. unbind must be given the registry returned by bind, and it ignores a null registry.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * Binds lifecycle observers to an Activity, through a {@link Fragment} where it is no {@link FragmentActivity}.
 */
public class LifecycleBinder {

    /**
     * 取消绑定生命周期监听
     */
    public static void unbind(ObserverRegistry registry, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        // The null check lets a caller pass the result of a bind that never happened without a
        // crash.
        if (registry != null) {
            registry.removeObserver2(observer);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011677L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定生命周期监听
     */
    public static ObserverRegistry bind(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        final ObserverRegistry registry;
        // An androidx FragmentActivity already exposes a Lifecycle, so no helper fragment is
        // needed for it.
        if (activity instanceof FragmentActivity) {
            registry = new SupportActivityRegistry((FragmentActivity) activity);
        } else {
            registry = new FragmentRegistry(activity);
        }
        // Each bind call makes a new registry object. FragmentRegistry objects for the same
        // activity still share one fragment through the common tag.
        registry.addObserver2(observer);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011677L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Gives bind and unbind one type for both ways of reaching a lifecycle, so callers never
     * branch on the activity's class.
     */
    public interface ObserverRegistry {
        /**
         * 添加生命周期观察者
         */
        public void addObserver2(LifecycleObserver observer);

        /**
         * 取消生命周期观察者
         */
        public void removeObserver2(LifecycleObserver observer);
    }

    public static final class FragmentRegistry implements ObserverRegistry {
        /**
         * Static and shared by every instance, so any FragmentRegistry for a given activity looks
         * up the same fragment.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public FragmentRegistry(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // The transaction is committed only when a new fragment has to be added.
            final FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the helper fragment be added even after the
                // activity has saved its instance state.
                transaction.commitAllowingStateLoss();
            }

            // The fragment under the tag must implement LifecycleOwner, or this cast throws
            // ClassCastException.
            final Lifecycle lifecycle = ((LifecycleOwner)fragment).getLifecycle();
            // An AutoUnregisterLifeObserver gets the fragment's lifecycle before it is registered
            // on it. SupportActivityRegistry does not do this step.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011677L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            final Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // If no fragment is found under the tag, there is nothing to detach from, and the call
            // does nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011677L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class SupportActivityRegistry implements ObserverRegistry {
        private final FragmentActivity activity;

        public SupportActivityRegistry(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011677L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1703748011677L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
