/*
 * Decides which activities get their window content wrapped in a ProxyAdFrameLayout, and keeps the
 * click state for them. Rules map a page name to substrings; an activity matches a rule when its
 * local class name contains any of those substrings. Once the singleton is registered as lifecycle
 * callbacks, creation records which page names matched, resume wraps the decor view once per class
 * name, and destroy clears that mark and the click flag. Separately, touch coordinates feed a
 * click flag, and ad ids are remembered per page to report repeated clicks. Every method also
 * times itself and prints the elapsed time only when it exceeds a fixed constant; this never
 * changes a result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdContainerManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AdContainerManager instance;
    private final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Local class names of activities already wrapped; checked on every resume so a resumed
     * activity is not wrapped a second time.
     */
    public HashSet<String> wrappedNames = new HashSet<>();
    /**
     * Page names whose rule matched at least one created activity; removeRule only removes rules
     * that are listed here.
     */
    private HashSet<String> activityNames = new HashSet<>();
    /**
     * Rule table: page name to the substrings an activity's local class name is tested against.
     * ConcurrentHashMap rejects null keys and values.
     */
    private ConcurrentHashMap<String, ArrayList<String>> arrayListConcurrentHashMap = new ConcurrentHashMap<>();
    /**
     * Page name to the ad ids already seen by isDuplicateClick.
     */
    private ConcurrentHashMap<String, HashSet<String>> storeds = new ConcurrentHashMap<>();
    private AdContainerManager() {
    }

    /**
     * Wraps only activities matched by some rule; a match anywhere in any rule list ends both
     * loops at once.
     */
    private void wrapDecorView(Activity activity) {
        long beginTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        boolean isShow = false;
        for (ArrayList<String> currentTargetActivityNames : arrayListConcurrentHashMap.values()) {
            if (currentTargetActivityNames != null) {
                for (String expectedName : currentTargetActivityNames) {
                    // Substring test, so a short entry matches every class whose name contains it.
                    if (activity.getLocalClassName().contains(expectedName)) {
                        isShow = true;
                        break;
                    }
                }
            }
            if (isShow) {
                break;
            }
        }
        if (!isShow) {
            if (System.currentTimeMillis() - beginTime > 1703748011745L) {
                System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keyed by class name, so two live instances of the same activity class share one entry.
        if (!wrappedNames.contains(name)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout frameLayout = new ProxyAdFrameLayout(activity);
                    // Walks from the last index down so removing a child does not shift the
                    // indices still to be visited.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            //将 DecorView 的所有子 View 移到 ProxyAdFrameLayout 中
                            decorView.removeView(child);
                            frameLayout.addView(child);
                        }
                    }
                    //将 ProxyAdFrameLayout 添加到 DecorView 上
                    decorView.addView(frameLayout);
                }
            }
            // Marked even when the window or decor view was null, so later resumes do not retry.
            wrappedNames.add(name);
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on destroy; resets the click flag for all pages and lets a new activity of this class
     * be wrapped again.
     */
    private void releaseActivity(Activity activity) {
        long beginTime = System.currentTimeMillis();
        String name = activity.getLocalClassName();
        isClick = false;
        wrappedNames.remove(name);

        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds every rule key with any substring contained in the class name; the set keeps one copy
     * of a key that matches several times.
     */
    private void collectMatchingRules(Activity activity) {
        long beginTime = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : arrayListConcurrentHashMap.entrySet()) {
            ArrayList<String> expectedName = entry.getValue();
            if (expectedName != null) {
                for (String name : expectedName) {
                    //包含目标名称 加入待匹配列表
                    if (activity.getLocalClassName().contains(name)) {
                        activityNames.add(entry.getKey());
                    }
                }
            }
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazy double-checked singleton; only the first caller that finds it null under the lock
     * creates it.
     */
    public static AdContainerManager getInstance() {
        long beginTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdContainerManager.class) {
                if (instance == null) {
                    instance = new AdContainerManager();
                    if (System.currentTimeMillis() - beginTime > 1703748011745L) {
                        System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return instance;
                }
            }
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * Clearing the key from activityNames first means a replaced rule must be matched by a newly
     * created activity before removeRule can drop it. A null page name or list makes put throw;
     * that is swallowed and nothing is registered.
     */
    public void registerRule(String pageName, ArrayList<String> targetActivityNames) {
        long beginTime = System.currentTimeMillis();
        try {
            activityNames.remove(pageName);
            arrayListConcurrentHashMap.put(pageName, targetActivityNames);
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private float lastScoreX;
    private float lastScoreY;
    /**
     * Set by recordTouch and cleared only by releaseActivity.
     */
    private boolean isClick = false;

    public boolean getClickDetected() {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011746L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isClick;
    }

    /**
     * Returns true only when the same non-empty ad id was already recorded for this page; an empty
     * or null id is neither checked nor stored.
     */
    public boolean isDuplicateClick(String pageName, String adId) {
        long beginTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adId)) {
            if (System.currentTimeMillis() - beginTime > 1703748011746L) {
                System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // A null page name makes this lookup throw, which the catch turns into false.
            HashSet<String> clickIds = storeds.get(pageName);
            if (clickIds == null) {
                HashSet<String> newClickIds = new HashSet<>();
                newClickIds.add(adId);
                storeds.put(pageName, newClickIds);
                if (System.currentTimeMillis() - beginTime > 1703748011746L) {
                    System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // HashSet.add returns false for an id already present. Example: "a" then "a" on one
            // page gives false, then true; "a" on another page gives false.
            if (!clickIds.add(adId)) {
                if (System.currentTimeMillis() - beginTime > 1703748011746L) {
                    System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                if (System.currentTimeMillis() - beginTime > 1703748011746L) {
                    System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Throwable e) {
        }
        if (System.currentTimeMillis() - beginTime > 1703748011746L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A click is detected when two consecutive calls carry identical coordinates and both are
     * non-zero. Example: (120, 300) then (120, 300) sets the flag; (0, 300) twice does not. The
     * fields start at zero, so the first call can never match a non-zero pair.
     */
    public void recordTouch(float x, float y) {
        long beginTime = System.currentTimeMillis();
        if (lastScoreX == x && lastScoreY == y) {
            if (x != 0 && y != 0) {
                isClick = true;
            }
        }
        lastScoreX = x;
        lastScoreY = y;
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false, leaving the rule in place, when no created activity has matched the page; any
     * exception while removing also reports true.
     */
    public boolean removeRule(String pageName) {
        long beginTime = System.currentTimeMillis();
        try {
            if (activityNames.contains(pageName)) {
                activityNames.remove(pageName);
                arrayListConcurrentHashMap.remove(pageName);

                if (System.currentTimeMillis() - beginTime > 1703748011745L) {
                    System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            if (System.currentTimeMillis() - beginTime > 1703748011745L) {
                System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        try {
            collectMatchingRules(activity);
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        try {
            releaseActivity(activity);
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        wrapDecorView(activity);
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long beginTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - beginTime > 1703748011745L) {
            System.out.println(System.currentTimeMillis() - beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
