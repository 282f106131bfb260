/*
 * Installs itself as the process-wide default uncaught exception handler and turns each crash into
 * a report file. On a crash it gathers package, build, storage and memory details plus the stack
 * trace into the shared deviceInfo map, writes them to a timestamped file under a directory on
 * external storage, and then either hands the crash to the previous handler (silent mode) or
 * restarts the process. init must run before any crash so the previous handler and the context are
 * stored. saveLogFile sets two flags from the stack-trace text that reportException reads straight
 * afterwards. Stored files are later listed, announced in a notification or passed to a background
 * thread, depending on the reporting mode.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;

import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.CrashReportDialog;
import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance and then shared, so customInfo, extras and deviceInfo are
     * common to every caller.
     */
    private static CrashHandler instance;
    /**
     * Set by init or setContext; most methods use it without a null check, and getCrashFiles
     * returns null while it is unset.
     */
    private Context context;
    /**
     * The handler that was installed before init; it is put back at the start of uncaughtException
     * and called directly in silent mode.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Reused for every report, so a key written once stays in later reports unless overwritten,
     * including PREFIX_KEY after a silent exception.
     */
    private Properties deviceInfo = new Properties();
    /**
     * Public and mutable; its whole content is flattened into a single deviceInfo value by
     * formatCustomInfo on each report.
     */
    public Map<String, String> customInfo = new HashMap();
    private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;
    /**
     * Holds resource ids looked up by key for the toast text, the notification icon and the
     * notification texts; getInt returns 0 when a key is missing.
     */
    private Bundle extras = new Bundle();
    /**
     * Static although it is set through an instance method, so it is shared process-wide;
     * uploadReport reads it.
     */
    private static Uri reportUri;
    /**
     * Cached by getLogDirectory after the first call; null means the directory has not been
     * resolved yet.
     */
    private String logDir = null;
    /**
     * Set by saveLogFile when the stack trace contains both oomKey and oomSecondKey; while set,
     * reportException skips onCrashHandled.
     */
    private boolean parentRequest = false;
    /**
     * Set by saveLogFile when noticeKey is found and the two OOM markers are not both present; it
     * also suppresses onCrashHandled.
     */
    private boolean hasPendingCrash = false;
    private static final int MAX_REPORT_COUNT = 5;
    /**
     * The tag and the keys below are decoded once when the class loads; each key names one
     * deviceInfo entry and so one key=value line in a report file.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String versionNameKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String versionCodeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String uploadKeyName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String packageNameKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String filesDirKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String modelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String releaseKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String boardKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String brandKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String deviceKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String displayKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String hostKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String idKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String productModelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String productKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String tagsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String typeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String userKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String totalStorageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String availableStorageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String customInfoKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String stackTraceKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String oomKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String oomSecondKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String noticeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String deviceIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String densityKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String maxMemoryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PREFIX_CRASH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Only handleSilentException writes this key; once it is present, saveLogFile inserts
     * LOG_SEPARATOR into the report path.
     */
    public static final String PREFIX_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Used both when building silent report paths and by allMatchPrefix, which tests whether file
     * names start with it.
     */
    public static final String LOG_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_EXTENSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Intent extra key that carries the report file name to CrashReportDialog from
     * showNotification.
     */
    public static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Static bridge to the private showCrashTip so that CrashSendThread can reach it with an
     * explicit instance.
     */
    public static void handleCrash(CrashHandler crashHandler, Context context, String message) {
        crashHandler.showCrashTip(context, message);
    }

    /**
     * Returns the same context it stores, so a caller can assign and use it in one expression.
     */
    public static Context setContext(CrashHandler crashHandler, Context context) {
        crashHandler.context = context;
        return context;
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Both int results are widened before multiplying: 4096-byte blocks times 1,000,000 free
     * blocks gives 4,096,000,000, which would overflow an int product.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return ((long)stat.getBlockSize()) * (long)stat.getAvailableBlocks();
    }

    /**
     * Same widening as getAvailableStorage, but over every block of the data partition rather than
     * only the free ones.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return ((long)stat.getBlockSize()) * (long)stat.getBlockCount();
    }

    /**
     * Adds three fixed entries to the given map and posts the whole map as a form to reportUri,
     * which must already be set through setReportUri.
     */
    private static void uploadReport(Context context, Properties deviceInfo) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL reportURL = new URL(reportUri.toString());
        AppLog.debug(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportURL.toString());
        HttpPoster.postForm(deviceInfo, reportURL);
    }

    /**
     * Fills deviceInfo entry by entry. Any exception stops the filling at that point and is only
     * logged, so later keys keep their values from an earlier report or stay absent while the
     * crash report carries on.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                Properties properties = this.deviceInfo;
                String str = versionNameKey;
                String str2 = packageInfo.versionName;
                // A null versionName is replaced because Properties, a Hashtable, throws on null
                // values.
                if (str2 == null) {
                    str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                properties.put(str, str2);
                this.deviceInfo.put(versionCodeKey, "" + packageInfo.versionCode);
            } else {
                this.deviceInfo.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.deviceInfo.put(packageNameKey, context.getPackageName());
            this.deviceInfo.put(modelKey, Build.MODEL);
            this.deviceInfo.put(releaseKey, Build.VERSION.RELEASE);
            this.deviceInfo.put(boardKey, Build.BOARD);
            this.deviceInfo.put(brandKey, Build.BRAND);
            this.deviceInfo.put(deviceKey, Build.DEVICE);
            this.deviceInfo.put(displayKey, Build.DISPLAY);
            this.deviceInfo.put(fingerprintKey, Build.FINGERPRINT);
            this.deviceInfo.put(hostKey, Build.HOST);
            this.deviceInfo.put(idKey, Build.ID);
            this.deviceInfo.put(productModelKey, Build.MODEL);
            // The product entry combines Build.PRODUCT, two decoded pieces and the version code
            // looked up through AppUtils2.
            int version = AppUtils2.getVersionCode(context, context.getPackageName());
            this.deviceInfo.put(productKey, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version);
            this.deviceInfo.put(tagsKey, Build.TAGS);
            this.deviceInfo.put(timeKey, "" + Build.TIME);
            this.deviceInfo.put(typeKey, Build.TYPE);
            this.deviceInfo.put(userKey, Build.USER);
            this.deviceInfo.put(totalStorageKey, "" + getTotalStorage());
            this.deviceInfo.put(availableStorageKey, "" + getAvailableStorage());
            this.deviceInfo.put(filesDirKey, context.getFilesDir().getAbsolutePath());
            // Reads this.context rather than the parameter; a null result is replaced below
            // because Properties rejects null values.
            String deviceId = new MemoryInfoMonitor(this.context).describeMemory();
            if (deviceId != null) {
                this.deviceInfo.put(deviceIdKey, deviceId);
            } else {
                this.deviceInfo.put(deviceIdKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.deviceInfo.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes and is divided down to whole megabytes: 268,435,456 bytes
            // gives 256, and a decoded suffix is appended.
            this.deviceInfo.put(maxMemoryKey, Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            AppLog.error(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Builds one line per entry as key, decoded separator, value and newline, in HashMap iteration
     * order; an empty map yields an empty string.
     */
    private String formatCustomInfo() {
        String formatedStr = "";
        for (Map.Entry entry : this.customInfo.entrySet()) {
            formatedStr = formatedStr + ((String) entry.getKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((String) entry.getValue()) + "\n";
        }
        return formatedStr;
    }

    /**
     * Shows the crash tip toast from a new thread; Looper.prepare is needed because a toast
     * requires a looper on the calling thread, and Looper.loop then blocks so its messages are
     * handled.
     */
    private void showCrashTip(Context context, String path) {
        FileUtils3.readFileText(path);
        FileUtils3.getFileName(path);
        new Thread() {
            public void run() {
                Looper.prepare();
                ToastUtils2.makeToastRes(CrashHandler.getContext(CrashHandler.this), R.string.crash_tip, 1).show();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Writes the current deviceInfo to a new timestamped file and returns its path, or null on any
     * exception. reportException must have stored the stack trace first; otherwise getProperty
     * returns null, contains throws, and the catch returns null.
     */
    private String saveLogFile() {
        try {
            AppLog.debug(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            // Only the presence of PREFIX_KEY matters here, not its value.
            String silentFlag = this.deviceInfo.getProperty(PREFIX_KEY);
            String logDirectory = getLogDirectory();
            String CRASH_REPORT_FULL_PATH = logDirectory + (silentFlag != null ? LOG_SEPARATOR : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + FILE_EXTENSION;
            File CRASH_REPORT = new File(CRASH_REPORT_FULL_PATH);
            // Opened in append mode, so the name would have to repeat for an earlier report to be
            // extended; the millisecond timestamp normally keeps names apart.
            FileOutputStream trace = new FileOutputStream(CRASH_REPORT, true);
            AppLog.infoFor(CrashHandler.logTag, CRASH_REPORT_FULL_PATH, this);
            String logStr = this.deviceInfo.getProperty(stackTraceKey);
            // With both OOM markers present, only parentRequest is set; with one or neither,
            // noticeKey decides hasPendingCrash. Both flags were cleared by reportException just
            // before this call.
            if (!logStr.contains(oomKey) || !logStr.contains(oomSecondKey)) {
                if (logStr.contains(noticeKey)) {
                    this.hasPendingCrash = true;
                }
            } else {
                this.parentRequest = true;
            }
            // replaceAll treats its first argument as a regular expression; each match becomes a
            // real newline, so the trace spans several lines in the file.
            String logStr2 = logStr.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.deviceInfo.setProperty(stackTraceKey, logStr2);
            writeProperties(trace, this.deviceInfo);
            trace.flush();
            trace.close();
            return CRASH_REPORT_FULL_PATH;
        } catch (Exception e) {
            AppLog.error(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * Builds the path from the external storage root, the configured app name and decoded parts on
     * the first call only, creating missing directories; the result of mkdirs is not checked.
     */
    private String getLogDirectory() {
        if (this.logDir == null) {
            this.logDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String prjName = ConfigProvider.getInstance().getConfig().getAppName();
            this.logDir += prjName + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            File dirObj = new File(this.logDir);
            if (!dirObj.exists()) {
                dirObj.mkdirs();
            }
        }
        return this.logDir;
    }

    /**
     * Empty hook that subclasses can override; reportException calls it only in silent or toast
     * mode when neither flag was set by saveLogFile.
     */
    public void onCrashHandled(Context context, String message) {
    }

    /**
     * Runs first in uncaughtException so that an exception thrown while handling goes to the
     * previous handler instead of back into this one.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Lists the report files in the log directory by suffix; File.list returns null when the path
     * is not a readable directory.
     */
    public String[] getCrashFiles() {
        if (this.context == null) {
            return null;
        }
        File dirPath = new File(getLogDirectory());
        if (dirPath == null) {
            return null;
        }
        String[] crashFiles = dirPath.list(new FilenameFilter() {
            public boolean accept(File dir, String filename) {
                if (filename != null) {
                    return filename.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
        return crashFiles;
    }

    /**
     * Unlike Properties.store, this writes keys and values without escaping, so a value holding
     * newlines spans several lines. Values are cast to String, which all shown puts satisfy. The
     * writer is flushed but not closed, so the caller must close the stream.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // Reads a decoded system property; a missing value falls back to a single newline.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        // The writer encodes with a decoded charset name; an unknown name throws
        // UnsupportedEncodingException to the caller.
        OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(new Date().toString());
        osw.write(lineSeparator);
        for (Map.Entry entry : properties.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(lineSeparator);
            osw.write(sb.toString());
            sb.setLength(0);
        }
        osw.flush();
    }

    /**
     * The previous default must be captured before this object replaces it, or it could not be
     * restored or delegated to later.
     */
    public void init(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public void setReportingMode(ReportingInteractionMode ReportingInteractionMode) {
        this.reportingMode = ReportingInteractionMode;
    }

    /**
     * Acts only when stored files exist. Silent mode, toast mode (after a toast) and notification
     * mode where every name starts with LOG_SEPARATOR all start a CrashSendThread. Notification
     * mode with any other name shows a notification for the last listed file. Any other mode does
     * nothing.
     */
    public void sendStoredReports() {
        String[] crashList = getCrashFiles();
        if (crashList != null && crashList.length > 0) {
            boolean onlyCrashList = allMatchPrefix(crashList);
            if (this.reportingMode != ReportingInteractionMode.SILENT && this.reportingMode != ReportingInteractionMode.TOAST && (this.reportingMode != ReportingInteractionMode.NOTIFICATION || !onlyCrashList)) {
                if (this.reportingMode == ReportingInteractionMode.NOTIFICATION) {
                    // File.list gives no order guarantee, so the last entry is not necessarily the
                    // newest report.
                    getInstance().showNotification(crashList[crashList.length - 1]);
                }
                return;
            }
            if (this.reportingMode == ReportingInteractionMode.TOAST) {
                ToastUtils2.makeToastRes(this.context, this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})), 1).show();
            }
            new CrashSendThread().start();
        }
    }

    /**
     * The ticker, title and text ids must be present in extras, since getText on id 0 throws
     * Resources.NotFoundException. The icon falls back to the platform error icon when its key is
     * missing.
     */
    public void showNotification(String file) {
        int icon;
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.extras.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            icon = this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            icon = android.R.drawable.stat_notify_error;
        }
        CharSequence tickerText = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long when = System.currentTimeMillis();
        CharSequence contentTitle = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        CharSequence contentText = this.context.getText(this.extras.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The same id is used for cancel and notify, so at most one crash notification from this
        // class is shown at a time.
        nm.cancel(1008);
        Intent notificationIntent = new Intent(this.context, CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_MESSAGE, file);
        AppLog.infoFor(CrashHandler.logTag, file, this);
        // The analytics helper calls wrap PendingIntent creation and notify with the same
        // arguments those calls receive.
        PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, notificationIntent, 134217728);
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, 134217728);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this.context, 0, notificationIntent, 134217728);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setWhen(when).setTicker(tickerText);
        Notification notification = builder.build();
        nm.notify(1008, notification);
        PushAutoTrackHelper.onNotify(nm, 1008, notification);
    }

    /**
     * Deletes every file that getCrashFiles matches; failures to delete are ignored.
     */
    public void deleteCrashFiles() {
        String[] crashList = getCrashFiles();
        if (crashList != null) {
            for (String crashFile : crashList) {
                new File(getLogDirectory(), crashFile).delete();
            }
        }
    }

    /**
     * Synchronized on the instance while writing a static field.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * Static accessor used by the anonymous toast thread in reportException.
     */
    public static Bundle getExtras(CrashHandler crashHandler) {
        return crashHandler.extras;
    }

    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void addCustomInfo(String key, String value) {
        this.customInfo.put(key, value);
    }

    public void handleException(Throwable e) {
        reportException(e, this.reportingMode);
    }

    /**
     * Returns true for an empty array; sendStoredReports only calls it with at least one name.
     */
    public boolean allMatchPrefix(String[] crashList) {
        for (String s : crashList) {
            if (!s.startsWith(LOG_SEPARATOR)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the report so saveLogFile inserts LOG_SEPARATOR into its path, and forces silent mode
     * whatever reportingMode is. The mark stays in deviceInfo for later reports.
     */
    public void handleSilentException(Throwable e) {
        this.deviceInfo.put(PREFIX_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportException(e, ReportingInteractionMode.SILENT);
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Inner thread bound to its outer CrashHandler; run forwards filePath, which is still null
     * unless setFilePath was called before start.
     */
    public final class CrashSendThread extends Thread {
        private String subject = null;
        private String filePath = null;

        public CrashSendThread() {
        }

        /**
         * Fills the outer context only when it is still unset, so an existing one is never
         * replaced.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.this.getContext(CrashHandler.this) == null) {
                CrashHandler.this.setContext(CrashHandler.this, context);
            }
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Any Exception from the crash tip is caught and logged, so it does not reach this
         * thread's uncaught handler.
         */
        public void run() {
            try {
                CrashHandler.this.handleCrash(CrashHandler.this, CrashHandler.this.getContext(CrashHandler.this), this.filePath);
            } catch (Exception e) {
                AppLog.errorFor(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    /**
     * A null mode falls back to reportingMode, and a null throwable gets a placeholder exception
     * so the trace-building code always has an object.
     */
    public void reportException(Throwable e, ReportingInteractionMode mode) {
        if (mode == null) {
            mode = this.reportingMode;
        }
        if (e == null) {
            e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The toast thread starts before collection so the message can appear while the file is
        // written.
        if (mode == ReportingInteractionMode.TOAST) {
            new Thread() {
                public void run() {
                    Looper.prepare();
                    ToastUtils2.makeToastRes(CrashHandler.getContext(CrashHandler.this), CrashHandler.getExtras(CrashHandler.this).getInt(StringDecoder.decode(new byte[]{}, new byte[]{})), 1).show();
                    Looper.loop();
                }
            }.start();
        }
        collectDeviceInfo(this.context);
        this.deviceInfo.put(customInfoKey, formatCustomInfo());
        StringWriter stackTraceString = new StringWriter();
        PrintWriter stackTrace = new PrintWriter(stackTraceString);
        // PrintWriter.append writes the text "null" when getMessage returns null.
        stackTrace.append(e.getMessage());
        e.printStackTrace(stackTrace);
        AppLog.stackTraceOf(e);
        // printStackTrace already writes the cause chain; this loop then writes each cause's own
        // trace after it, from the nearest cause outward.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(stackTrace);
        }
        this.deviceInfo.put(stackTraceKey, stackTraceString.toString());
        stackTrace.close();
        // Both flags are cleared just before saveLogFile so they reflect only this report's stack
        // trace.
        this.parentRequest = false;
        this.hasPendingCrash = false;
        String filePath = saveLogFile();
        AppLog.infoFor(CrashHandler.logTag, filePath, this);
        if (!this.parentRequest && !this.hasPendingCrash) {
            if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
                onCrashHandled(this.context, null);
            }
        }
    }

    /**
     * Failures while handling are swallowed so the sleep, the delegation or the restart below
     * still runs.
     */
    public void uncaughtException(Thread t, Throwable e) {
        try {
            restoreDefaultHandler();
            handleException(e);
        } catch (Exception e2) {
        }
        // Sleeps four seconds in toast mode so the toast started in reportException has time to
        // appear before the process goes away.
        if (this.reportingMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e3) {
                AppLog.error(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e3);
            }
        }
        // In silent mode the previous handler receives the crash and no restart follows.
        if (this.reportingMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
            return;
        }
        // The decoded default stays in place when the label lookup fails; the label is only used
        // in the log line.
        String pkg = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            try {
                pkg = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 0).loadLabel(this.context.getPackageManager()).toString();
                AppLog.error(CrashHandler.logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e4) {
                AppLog.error(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e4);
            }
        } finally {
            // Always log the pid and restart the process after a non-silent crash
            AppLog.infoFor(CrashHandler.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
            ProcessPhoenix.triggerRebirth(this.context);
        }
    }
}
