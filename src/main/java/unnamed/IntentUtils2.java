/*
 * Static helpers that start activities and open URIs, turning launch failures into a false return
 * instead of a thrown exception. startIntent is the shared step: openPrefixedUri and openUri build
 * an intent with FLAG_ACTIVITY_NEW_TASK and hand it over, and openDefaultUri falls back to
 * openPrefixedUri when its first intent cannot be started. Intent actions, URI prefixes, the
 * charset name and the format string all come from StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    /**
     * Each of the two warm-up methods calls StringDecoder.decode once and discards the result.
     */
    public static void preloadStrings(){
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static void warmUpStrings(){
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean launchPackage(Context context, String pkg){
        try{
            PackageManager pm = context.getPackageManager();
            // Any exception thrown while resolving or starting the launch intent is printed and
            // turned into false.
            context.startActivity(pm.getLaunchIntentForPackage(pkg));
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    public static void openDefaultUri(Context context) {
        String uriString = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(uriString));
        // The first intent carries no NEW_TASK flag, unlike the fallback built by openPrefixedUri.
        boolean done = startIntent(context, intent);
        if (!done) {
            // fall back to the prefixed uri
            openPrefixedUri(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static boolean openPrefixedUri(Context context, String suffix) {
        // A null context or empty suffix returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(suffix)) return false;
        // The suffix is appended to a decoded prefix before parsing, so the caller passes only the
        // part after that prefix.
        Uri uri = Uri.parse( StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // NEW_TASK lets a context that is not an activity start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }
    //start the intent, false if it could not be started
    public static boolean startIntent(Context context, Intent intent) {
        // Catches every Exception, so callers get false both when no activity handles the intent
        // and on any other failure.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Same contract as startIntent, but the result comes back to the activity under requestCode.
     */
    public static boolean startActivityForResultSafe(Activity activity, Intent intent, int requestCode){
        try{
            activity.startActivityForResult(intent, requestCode);
            return true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * open a uri
     * @param uri the uri to open
     * @return  if opened true; else false
     */
    public static boolean openUri(Context context, String uri){
        // A null context or empty uri returns false without building an intent.
        if(context == null || TextUtils.isEmpty(uri)) return false;
        boolean result = false;
        Uri u = Uri.parse(uri);
        if(u != null){
            Intent i = new Intent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), u);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // result stays false unless startIntent reports that the activity was started.
            result = IntentUtils2.startIntent(context, i);
        }
        return result;
    }

    public static void formatUrl(String url, String imei, boolean isInited, boolean isAltMode, boolean isNetworkEnable, boolean isOldMode, boolean fromPushService){
        String URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // url is URL-encoded with a decoded charset name, then passed with imei and the five
            // flags, in that order, as arguments to the decoded format string.
            String.format(URL, URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{})), imei, isInited, isAltMode, isNetworkEnable, isOldMode, fromPushService);
        }catch (Exception ex){
        }
    }
}
