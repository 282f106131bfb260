/*
 * Starts an ad loader's next load, hands it a second loader for that step, and logs whether the
 * loader could go on. loadAdWithFallback lets a non-null backup loader replace the given next
 * loader, then calls loadNext. loadAd hands the ad loader to itself when no next loader is given,
 * then calls loadWith. Both methods return early on a null ad loader, and neither starts a load
 * unless canLoadNext reports true.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A non-null backup wins over the given next loader. For example, (A, B, C) calls
     * A.loadNext(C), and (A, B, null) calls A.loadNext(B). A null ad loader only logs and returns.
     */
    public static void loadAdWithFallback(AdLoader adLoader, AdLoader searchNextAdLoader, AdLoader backupAdLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(adLoader == null) {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1703748011716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Reassigning the parameter changes only this method's local choice. The caller's
        // references are untouched.
        if(backupAdLoader != null) {
            searchNextAdLoader = backupAdLoader;
        }

        // Loading happens only when the loader says it can go on. Otherwise the only effect is a
        // log line.
        if(adLoader.canLoadNext()) {
            adLoader.loadNext(searchNextAdLoader);
            // The source name, position id and ad type are read after loadNext returns, so the log
            // shows their values after the call.
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getSourceName());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getPositionId());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getAdType());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(TAG, message.toString());
        }
        else {
            // This branch logs the same three fields as the loading branch but starts no load.
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getSourceName());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getPositionId());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(adLoader.getAdType());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.info(TAG, message.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748011716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad loader is required and the next loader is optional. (A, B) calls A.loadWith(B), and
     * (A, null) calls A.loadWith(A).
     */
    public static void loadAd(AdLoader adLoader, AdLoader searchNextAdLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1703748011716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Without a separate loader the ad loader is handed itself
        if(searchNextAdLoader == null) {
            searchNextAdLoader = adLoader;
        }

        // loadWith runs only when canLoadNext is true. Either way, one line is logged under TAG.
        if(adLoader.canLoadNext()) {
            adLoader.loadWith(searchNextAdLoader);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748011716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
