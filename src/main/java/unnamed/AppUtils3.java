/*
 * Wraps PackageManager, Intent and process lookups for an Android app in static helpers. Most of
 * them turn missing input or a failed lookup into null, false, 0 or an empty string instead of an
 * exception, though a few let a null context or an unresolvable intent throw to the caller.
 * Several launchers share one path: they build an intent with FLAG_ACTIVITY_NEW_TASK, may test it
 * with resolveActivity, and pass it to startActivitySafely, while installApk feeds
 * createInstallIntent into that same call. getProcessName tries up to four sources in turn and
 * ends with getReflectedString, and the only shared state is the cached first-install time. Each
 * method records a start time and, before every return, prints the elapsed milliseconds only when
 * they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers use it without an instance, and no method keeps a
 * reference to the Context it is given.
 */
public class AppUtils3 {

    /**
     * Cached copy of this app's PackageInfo.firstInstallTime, shared by all callers. 0 means not
     * loaded yet, so a failed lookup leaves it at 0 and the next getInstallTime call tries again.
     */
    private static long firstInstallTime;

    /**
     * Loads a class by a decoded name through the class loader that loaded Application, without
     * running its static initializers because initialize is false, then calls a declared
     * no-argument method on it. invoke(null) works only for a static method; a non-static one
     * throws, and the catch of Throwable absorbs that as it does a missing class or method. Any
     * failure, or a result that is not a String, yields null. getProcessName uses this as its last
     * resort.
     */
    public static String getReflectedString() {
        long t0 = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> reflectedClass = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader()
            );
            Method reflectedMethod = reflectedClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets the call reach a method that is not public; without it a private
            // method would raise IllegalAccessException and the result would be null.
            reflectedMethod.setAccessible(true);
            Object invoke = reflectedMethod.invoke(null);
            if (invoke instanceof String){
               result = (String)invoke;
            }
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the external storage directory path only when the current storage state matches a
     * decoded value, compared ignoring case. In any other state it returns null, so callers must
     * handle null before building paths on it.
     */
    public static String getExternalStorageRoot() {
        long t0 = System.currentTimeMillis();
        String externalStorageRoot = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            externalStorageRoot = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return externalStorageRoot;
        }
        else {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Returns null when either argument is null. Otherwise ApplicationInfo.loadIcon asks the
     * PackageManager for the drawable, and no exception handling is needed because no package
     * lookup by name happens here.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo info) {
        long t0 = System.currentTimeMillis();
        Drawable result;
        if ((context == null) || (info == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        result = info.loadIcon(packageManager);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Null inputs give null. getLaunchIntentForPackage also returns null when the package is
     * missing or exposes no launcher entry, so a null result does not tell which of these cases
     * happened.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long t0 = System.currentTimeMillis();
        Intent result;
        if ((packageName == null) || (context == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        result = intent;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds a URI from a decoded prefix plus this app's own package name, puts it on an intent
     * with a decoded action, and starts it only if some activity can resolve it. If none can, the
     * same intent gets a second decoded URI prefix and is tried once more. If that fails too, the
     * method returns with nothing shown.
     */
    public static void openAppDetails(Context context) {
        long t0 = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setData(packageUri);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application or service
        // context, which cannot start an activity into an existing task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //Проверка: Есть ли на устройстве способ обработать этот интент
        if (i.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, i);
        } else {
            //Если не получилось, пробуем другой URI
            i.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // setFlags replaces rather than adds, so after this the intent still carries exactly
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (i.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, i);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and the catch leaves
     * info null, so a missing package and a null argument both give false.
     */
    public static boolean isPackageInstalled(Context c, String targetPackage){
        long t0 = System.currentTimeMillis();
        if ((c == null) || (targetPackage == null)){
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        PackageManager pm = c.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(targetPackage,0);
        } catch (Exception ignored) { }
        boolean result = (info!=null);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Walks every installed package and keeps the names whose ApplicationInfo lacks FLAG_SYSTEM.
     * For example, an app the user installed has that bit clear and is kept, while a preinstalled
     * app, even one updated later, still carries FLAG_SYSTEM and is dropped. A null context gives
     * null, while no matches give an empty list, so callers must tell the two apart.
     */
    public static List<String> getUserPackageNames(Context context) {
        long t0 = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Flags 0 request no extra data, which is enough because only packageName and
        // applicationInfo.flags are read below.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> result = new ArrayList<>();

        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            boolean isSystemPackage = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!isSystemPackage) {
                String packageName = packageInfo.packageName;
                result.add(packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the cached value when it is non-zero. Otherwise it reads this app's own PackageInfo,
     * logs the first-install and last-update times through AppLogger, stores the first-install
     * time and returns it; on failure the stack trace is printed and 0 comes back. The context
     * must be non-null on the first call, since getPackageManager runs outside the try block, but
     * once the value is cached the context is not touched.
     */
    public static long getInstallTime(Context context) {
        long t0 = System.currentTimeMillis();
        if (firstInstallTime != 0) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return AppUtils3.firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0); //если первый аргумент GET_META_DATA (не 0), то возвращается в том числе bundle прописанный в манифесте
            long fit = packageInfo.firstInstallTime;
            // lastUpdateTime is read only for the log line; it is neither cached nor returned.
            long lut = packageInfo.lastUpdateTime;
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fit + StringDecoder.decode(new byte[]{},new byte[]{}) + lut);
            AppUtils3.firstInstallTime = fit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long result = AppUtils3.firstInstallTime;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Resolves the label through getApplicationInfo and getApplicationLabel. An unknown package or
     * a null context ends in the catch and returns the empty string, so an empty result cannot be
     * told apart from a failure.
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        String label = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            label = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return  label;
    }

    /**
     * Starts an activity for a decoded action with no resolve check and no catch, so an
     * ActivityNotFoundException or a null context reaches the caller, unlike the paths that go
     * through startActivitySafely.
     */
    public static void launchSettingsScreen(Context context) {
        long t0 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the first non-empty name from four sources in order: Application.getProcessName on
     * API 28 and later, the first line of a per-process file, the ActivityManager's running
     * process list matched by pid, and finally getReflectedString. The reflection step runs only
     * when the process list is null; a non-null list with no matching pid returns null at once.
     */
    public static String getProcessName(Context context) {
        long t0 = System.currentTimeMillis();

        // Application.getProcessName was added in API 28, so the version check keeps older devices
        // from calling a method they lack.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty((processName))) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }

        // fall back to reading the process name from a file
        try {
            String path = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The file path joins a decoded prefix, the current pid and a decoded suffix, so each
            // process reads its own entry.
            BufferedReader reader = new BufferedReader(new FileReader(new File(path + pid + statusPath)));
            // Only the first line, trimmed, is taken as the name. If the file is empty, readLine
            // returns null and the resulting NullPointerException is caught, which falls through
            // to the ActivityManager lookup; a blank first line also falls through.
            String result = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(result)) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // pid is read again because the earlier variable is scoped to the try block.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager;
        // The decoded service name must map to an ActivityManager, because the result is cast
        // directly to that type.
        mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> procList = mActivityManager.getRunningAppProcesses();

        if (procList != null) {
            // Compares each entry's pid with this process's pid, and the first match wins.
            for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
                if (procInfo.pid == pid) {
                    String result = procInfo.processName;
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            String result = getReflectedString();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Starts the given intent and reports whether startActivity returned without throwing. True
     * means only that the request was handed off, not that the target activity opened. Any
     * exception, such as ActivityNotFoundException, is printed and turned into false.
     */
    public static boolean startActivitySafely(Context context, Intent i) {
        long t0 = System.currentTimeMillis();
        try {
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Builds an intent with a decoded action and sets the NEW_TASK and read-grant flags before any
     * check, so even on bad input the caller gets a non-null intent, only without data or type.
     * Data and type are set only when context is non-null and file names an existing regular file.
     * file itself must be non-null unless context is null, because exists is called on it.
     */
    public static Intent createInstallIntent(Context context,File file) {
        long t0 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read the content URI produced
        // by FileProvider below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        }

        Uri installerURI;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // FileProvider is used only when the app targets API 24 or later and the device also runs
        // it, because in that case passing a file URI to another app throws
        // FileUriExposedException. For example, targetSdk 30 on an API 29 device takes the
        // FileProvider branch, while targetSdk 23 on the same device uses Uri.fromFile.
        if ( (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ) {
            installerURI = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    file);
        } else {
            installerURI = Uri.fromFile(file);
        }
        intent.setDataAndType(installerURI, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Returns ApplicationInfo.icon, a resource id that is valid within the target package's
     * resources, not this app's. An app with no declared icon has id 0, the same value returned
     * for null arguments, an unknown package or an OutOfMemoryError, so 0 means only that no
     * usable id was found.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        if ((context == null) || (packageName == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            int resID = ai.icon;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resID;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * The result starts as the empty string and is replaced only when loadLabel gives a non-null
     * value, so null arguments and a null label both return the empty string.
     */
    public static String getAppLabelFromInfo(Context context, ApplicationInfo applicationInfo) {
        String result = "";
        long t0 = System.currentTimeMillis();
        if ((context == null) || (applicationInfo == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        PackageManager pm;
        pm = context.getPackageManager();
        String labelString;
        CharSequence labelValue = applicationInfo.loadLabel(pm);
        if (labelValue != null) {
            labelString = labelValue.toString();
            result = labelString;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Starts an intent for a decoded action in a new task with no resolve check. When nothing
     * handles it, startActivitySafely absorbs the failure and its false result is dropped here.
     */
    public static void startDefaultIntent(Context context)   {
        long t0 = System.currentTimeMillis();
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //Пытаемся запустить
        startActivitySafely(context,i);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns pi.versionName, or the empty string when the lookup throws, including for a null
     * context. It can also return null, since versionName is null for a package that declares
     * none.
     */
    public static String getVersionName(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName,0);
            versionName= pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionName;
    }

    /**
     * Builds an intent from a decoded action and a decoded URI and reports whether any activity
     * resolves it; nothing is started. A null context throws to the caller, since no check or
     * catch guards it.
     */
    public static boolean isViewIntentResolvable(Context context) {
        long t0 = System.currentTimeMillis();
        Uri webpage = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), webpage);
        boolean result = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * If the permission named by a decoded string is already granted, it opens a screen for a
     * decoded action directly, with no resolve check or catch. Otherwise a request is made only
     * when the context is an Activity, with request code 1001, and the outcome arrives later in
     * that Activity's onRequestPermissionsResult; with any other context nothing happens.
     */
    public static void requestStoragePermission(Context context) {
        long t0 = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            // Запрашиваем доступ
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds an explicit intent aimed only at the given component and asks queryIntentActivities
     * for matches, so a non-empty list means that activity resolves on this device. Null inputs or
     * any thrown exception give false.
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        long t0 = System.currentTimeMillis();
        if ((context == null)||(componentName == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,0);
            boolean result = ((list!=null)&&(!list.isEmpty()));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * A null string gives false. Otherwise the parsed URI is opened with a decoded action in a new
     * task, and true is returned only if startActivity did not throw; a null context also ends in
     * the catch and gives false.
     */
    public static boolean openUri(Context context,String uriString) {
        long t0 = System.currentTimeMillis();
        if (uriString == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean result = false;

        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Uses the same lookup as getVersionName but reads the integer versionCode, with 0 for any
     * failure, so a failure cannot be told apart from a package that declares version code 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName,0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }

    /**
     * Feeds createInstallIntent into startActivitySafely. The launch uses the application context,
     * which works because the intent carries FLAG_ACTIVITY_NEW_TASK. context must be non-null
     * here, since getApplicationContext is called on it after createInstallIntent returns. When
     * the file check fails, the intent without data is still launched, and the result reflects
     * only whether startActivity threw.
     */
    public static boolean installApk(Context context, File file) {
        long t0 = System.currentTimeMillis();
        Intent intent = createInstallIntent(context,file);
        Context ctx = context.getApplicationContext();

        boolean result = startActivitySafely(ctx,intent);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Asks PackageManager for the package's launch intent and starts it. When the package is
     * missing or has no launcher entry, the intent is null, startActivity throws, and the catch
     * turns that into false; a null context is handled the same way.
     */
    public static boolean launchApp(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();

            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Follows the same two-step pattern as openAppDetails, but for any package name. The first
     * decoded URI prefix plus the name is started if something resolves it, otherwise a second
     * prefix is tried, and if neither resolves nothing happens. A null name is joined as the text
     * null by string concatenation.
     */
    public static void openAppStore(Context context, String packageName)   {
        long t0 = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setData(packageUri);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //Проверка: Есть ли на устройстве способ обработать этот интент
        if (i.resolveActivity(context.getPackageManager()) != null) {
            //Пытаемся запустить
            startActivitySafely(context,i);
        } else {
            //Если не получилось, пробуем другой URI
            i.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (i.resolveActivity(context.getPackageManager()) != null) {
                //Пытаемся запустить
                startActivitySafely(context,i);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getActivityIcon throws NameNotFoundException when the component is not installed. That, any
     * other exception and an OutOfMemoryError while loading the drawable all give null, the same
     * as null arguments.
     */
    public static Drawable getActivityIconByName(Context context, ComponentName componentName) {
        long t0 = System.currentTimeMillis();
        if ((context == null) || (componentName == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Drawable icon = pm.getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Unlike getAppIconFromInfo, this takes a package name and resolves the ApplicationInfo itself
     * inside the try. An unknown package, any other exception or an OutOfMemoryError therefore
     * returns null instead of reaching the caller.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long t0 = System.currentTimeMillis();
        if ((context == null) || (packageName == null)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            Drawable icon = ai.loadIcon(pm);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1703748012212L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

}
