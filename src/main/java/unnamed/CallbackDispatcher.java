/*
 * Delivers a ResultCallback's success or failure by posting a Runnable through
 * MainThreadPoster.postMain. A null callback is ignored and nothing is posted. Each method and
 * each posted Runnable times itself with System.currentTimeMillis and prints the elapsed time,
 * followed by a decoded suffix, only when it exceeds a fixed constant.
 */
package unnamed;

public class CallbackDispatcher {
    
    /**
     * The Runnable captures callback and result as final locals, so the callback receives the
     * value given at dispatch time. The outer timing covers only the posting, not the callback.
     */
    public static <T> void dispatchSuccess(final ResultCallback<T> callback, final T result) {
        long beginTime = System.currentTimeMillis();
        if (callback != null) {
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    // This beginTime shadows the outer one and times only the onSuccess call.
                    long beginTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - beginTime;
                    if (costTime > 1703748012192L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748012193L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The callback is a raw ResultCallback, so this works for any result type. message is passed
     * to onFailure unchanged, including null.
     */
    public static void dispatchFailure(final ResultCallback callback, final String message) {
        long beginTime = System.currentTimeMillis();
        if (callback != null) {
            MainThreadPoster.postMain(new Runnable() {
                @Override
                public void run() {
                    long beginTime = System.currentTimeMillis();
                    callback.onFailure(message);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - beginTime;
                    if (costTime > 1703748012192L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1703748012193L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
