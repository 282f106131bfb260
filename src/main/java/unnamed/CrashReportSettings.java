/*
 * Reads an on/off switch from the app's default SharedPreferences and, when it is on, configures
 * the shared CrashHandler instance with a report Uri, the NOTIFICATION interaction mode and a
 * Bundle of notification and dialog resource ids, then initialises it and sends stored reports.
 * init() must run first: it stores the context and preferences that startCrashReporter and the
 * change listener read, and registers this object as the listener. Later changes to the switch
 * either rerun that setup or call restoreDefaultHandler on the same handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 报错日志 TAG
     */
    public static final String TAG = StringDecoder
            .decode(
                    new byte[]{},
                    new byte[]{});
    /**
     * NOTIFICATION 模式 Notification 参数键值 Key
     */
    public static final String KEY_SMALL_ICON = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Keys of the Bundle built by buildNotificationBundle; KEY_REPORT_EXTRA, KEY_LOG_EXTRA and
     * KEY_VERSION are not written into that Bundle.
     */
    public static final String KEY_TICKER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TITLE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_INFO_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DIALOG_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DIALOG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REPORT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOG_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 崩溃报告开关在 SharedPreferences 中的键
     */
    private static final String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 上下文环境：
     * 在 init() 中，被赋值
     */
    private Context context = null;
    /**
     * SharedPreferences 接口
     */
    public SharedPreferences preferences = null;

    /**
     * 启动错误报告：
     * 在 init() 中，被调用
     */
    private void startCrashReporter() {
        // The setters run before crashHandler.init and sendStoredReports comes last, so the
        // handler is fully configured and initialised before stored reports go out; each call
        // reaches the one getInstance() object, so a second run reconfigures that same instance.
        AppLog.debug(TAG,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + this.context.getPackageName()
                        + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // 获取 CrashHandler 实例
        CrashHandler crashHandler = CrashHandler.getInstance();

        // 提交错误报告的 Uri
        crashHandler.setReportUri(getReportUri());

        // 设置错误报告的交互模式
        crashHandler.setReportingMode(getInteractionMode());

        // 设置扩展参数(通知样式)
        crashHandler.setExtras(buildNotificationBundle());

        // 初始化
        crashHandler.init(this.context.getApplicationContext());

        // 提交已储存的错误报告
        crashHandler.sendStoredReports();
    }


    /**
     * 错误报告的提交 Uri
     *
     * @return
     */
    public Uri getReportUri() {
        // Joins a decoded prefix, getReportPath() and a decoded suffix, then parses the whole
        // string; Uri.parse does not validate it.
        return Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + getReportPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 错误报告的提交路径
     *
     * @return
     */
    public String getReportPath() {
        // Public and overridable, and getReportUri calls it, so a subclass can change the
        // submission Uri by overriding this alone.
        return StringDecoder
                .decode(new byte[]{},
                        new byte[]{});
    }

    /**
     * NOTIFICATION 类型 Notification 参数
     *
     * @return
     */
    public Bundle buildNotificationBundle() {
        // Every value is an int resource id (platform drawables and this library's strings), not
        // text or an image, stored under the KEY_ constants.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
        bundle.putInt(KEY_TICKER, R.string.crash_notif_ticker_text);
        bundle.putInt(KEY_TITLE, R.string.crash_notif_title);
        bundle.putInt(KEY_TEXT, R.string.crash_notif_text);
        bundle.putInt(KEY_INFO_ICON, android.R.drawable.ic_dialog_info);
        bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        return bundle;
    }

    /**
     * 错误报告初始化
     */
    public void init(Context ctx) {

        // Stored first because startCrashReporter and onSharedPreferenceChanged both read these
        // fields.
        this.context = ctx;
        this.preferences = PreferenceManager
                .getDefaultSharedPreferences(ctx.getApplicationContext());
        // SharedPreferences keeps listeners by weak reference, so this object has to stay strongly
        // referenced elsewhere for change callbacks to keep arriving.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        Boolean enable = false;
        try {
            // A missing key defaults to true, so reporting is on unless the switch was explicitly
            // stored as false; a non-boolean stored value makes getBoolean throw
            // ClassCastException, which is swallowed and leaves enable false.
            enable = preferences.getBoolean(KEY_ENABLED, true);
        } catch (Exception e) {
        }

        boolean crashStatus = false;
        if (enable) {
            crashStatus = true;
        }

        if (crashStatus) {
            startCrashReporter();
        } else {
            // Disabled: only logs the package name; the handler is not touched.
            AppLog.debug(TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + this.context.getPackageName()
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * NOTIFICATION 类型
     *
     * @return
     */
    public ReportingInteractionMode getInteractionMode() {
        // Passed to setReportingMode in startCrashReporter; overriding this changes the mode.
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * 开关变化时启动错误报告或恢复默认异常处理
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored; the listener is registered only on the preferences from init, so
        // reading the field gives the same values as the argument.
        if (KEY_ENABLED.equals(key)) {
            Boolean enable = false;
            try {
                // Same default-true and exception rule as in init.
                enable = preferences.getBoolean(KEY_ENABLED, true);
            } catch (Exception e) {
            }
            if (enable) {
                // Turning the switch on reruns the full setup, including sendStoredReports.
                startCrashReporter();
            } else {
                // Turning it off acts on the same singleton that startCrashReporter configured.
                CrashHandler.getInstance().restoreDefaultHandler();
            }
        }
    }
}
