/*
 * Helpers that style an Activity's status bar and move views so that content clears it, with
 * branches by API level. Lollipop and newer use Window flags and setStatusBarColor, KitKat uses
 * SystemBarTintManager, and the methods that check the API level leave older versions alone. The
 * status bar height is measured once and cached in a static field shared by all callers, so every
 * padding, margin and height helper reads the same value. The icon helpers toggle the
 * light-status-bar flag on the decor view from Marshmallow on.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class StatusBarUtils2 {
    // Cached height in pixels; zero or below means not measured yet. Because the field is static,
    // the first measurement is reused for every later Activity.
    private static int statusBarHeight = 0;

    public static void setTransparentStatusBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clears the translucent flag and asks for layout under the status bar;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            // The visibility call replaces all earlier flags, a light-icon flag among them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // On KitKat the tint overlay is switched off; any exception is printed, not thrown.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setViewPaddingTop(@NonNull Activity activity, @NonNull View view) {
        try {
            // Replaces the top padding with the bar height instead of adding to it: with a 63 px
            // bar, a top padding of 16 becomes 63.
            int statusBarHeight = StatusBarUtils2.getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewHeightWithStatusBar(@NonNull Activity activity, @NonNull View view, int h) {
        try {
            int statusBarHeight = StatusBarUtils2.getStatusBarHeight(activity);
            ViewGroup.LayoutParams params;
            params = view.getLayoutParams();
            // The height becomes h plus the bar height, for example 100 + 63 = 163; missing layout
            // params throw and are caught.
            params.height = h + statusBarHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewMarginTop(@NonNull Activity activity, @NonNull View view) {
        try {
            int statusBarHeight = StatusBarUtils2.getStatusBarHeight(activity);
            // After erasure the cast checks against MarginLayoutParams, so other param types throw
            // and are caught. The margin is written on the existing params object, and no relayout
            // is requested here.
            T params = (T) view.getLayoutParams();
            params.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetViewHeight(@NonNull Activity activity, @NonNull View view) {
        // With h = 0, the height becomes exactly the status bar height.
        setViewHeightWithStatusBar(activity, view, 0);
    }

    // Measures on first use, and again on each call while the cached value stays at zero or below.
    public static int getStatusBarHeight(@NonNull Activity activity) {
        if (statusBarHeight <= 0)
            initStatusBarHeight(activity);
        return statusBarHeight;
    }

    public static void setStatusBarColor2(@NonNull Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and newer set the color directly; KitKat enables the tint overlay in that
            // color instead.
            activity.getWindow().setStatusBarColor(color);
        } else {
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setContentMarginTop(@NonNull Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);

        // Works on the first child of the android.R.id.content container, and the cast to
        // FrameLayout.LayoutParams relies on that container's child params. A missing child is
        // skipped.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) contentView;
            View targetView = decorView.getChildAt(0);
            if (targetView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                // Overwrites any existing top margin instead of adding to it.
                params.topMargin = statusBarHeight;
                targetView.setLayoutParams(params);
            }
        }
    }

    public static void removeContentMarginTop(@NonNull Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) contentView;
            View targetView = decorView.getChildAt(0);
            if (targetView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                // Subtracts only when the margin is at least the bar height, so it never goes
                // negative: 63 becomes 0, while 20 stays 20.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    targetView.setLayoutParams(params);
                }
            }
        }
    }

    public static void setDarkStatusIcon(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int uiVisibilityFlags = decorView.getSystemUiVisibility();
            // ORs in the flag so that other visibility flags are kept; before Marshmallow nothing
            // changes.
            uiVisibilityFlags = uiVisibilityFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiVisibilityFlags);
        }
    }

    public static void initStatusBarHeight(@NonNull Activity activity) {
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            // The top of the visible display frame is tried first; when that is zero or below, the
            // height comes from a dimension resource looked up by name.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;

            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static boolean isDarkStatusIcon(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decorView = activity.getWindow().getDecorView();
            // True only when the light-status-bar flag is set; always false before Marshmallow.
            return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }

    /**
     * @param activity    需要设置的activity
     * @param isDarkStyle 需要设置的是状态栏样式（黑暗模式还是普通模式）
     * @param statusColor 需要设置的状态栏颜色
     * @param tintColor   如果不支持设置深色风格 为了兼容需要设置的着色颜色
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean isDarkStyle, int statusColor, int tintColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //需要安卓5.0以上才能用的api
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces every visibility flag, which also clears any earlier light-icon
            // flag. With isDarkStyle false the icons are left in the default style, and with true
            // setDarkStatusIcon adds the flag back.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //支持深色风格
                window.setStatusBarColor(statusColor);
                if (isDarkStyle) {
                    setDarkStatusIcon(activity);
                }
            } else {
                //不支持深色风格的情况下设置状态栏部分底色
                window.setStatusBarColor(tintColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //需要安卓4.4以上才能用的api
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // KitKat tint errors are silently dropped here, while the other tint helpers print
            // them.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(tintColor);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public static void clearDarkStatusIcon(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int uiVisibilityFlags = decorView.getSystemUiVisibility();
            // Clears only the light-status-bar flag and keeps every other flag.
            uiVisibilityFlags = uiVisibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiVisibilityFlags);
        }
    }
}
