/*
 * Abstract base for an ad switch controller, where subclasses supply the loading work (doLoad) and
 * an identifying key (getCacheKey). loadAd runs doLoad and then reports success to an optional
 * listener. Readiness is a separate volatile flag that is turned on by setReady and off by
 * resetReady. The other hooks return fixed defaults (not blocked, can load, priority 0, no extra
 * info) for subclasses to override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdSwitchController {

    /**
     * Public flag, set to true at creation; nothing in this class reads it.
     */
    public boolean enabled = true;

    /**
     * volatile so that a setReady or resetReady on one thread is seen by isReady on another.
     */
    private volatile boolean ready;

    /**
     * Default: never blocked.
     */
    public boolean isBlocked() {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Logs a warning with the subclass's cache key; the blocked argument is not used in the
     * message.
     */
    public void logStatus(boolean blocked) {
        long st = System.currentTimeMillis();
        AppLogger.warn(null, getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Deprecated
    public boolean checkAdState(int i) {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * The placement id is simply the subclass's cache key.
     */
    public String getPlacementId() {
        long st = System.currentTimeMillis();
        String cacheKey = getCacheKey();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cacheKey;
    }

    public void onAdEvent(String event) {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The listener always gets (true, null) once doLoad returns; if doLoad throws, the listener is
     * not called. Loading does not set ready, so a subclass must call setReady itself.
     */
    public void loadAd(Context context, SdkConfig2 config, ResultListener resultListener) {
        long st = System.currentTimeMillis();
        doLoad(context, config);
        if (resultListener != null) {
            resultListener.onResult(true, null);
        }
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isReady() {
        long st = System.currentTimeMillis();
        boolean ready1 = ready;
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ready1;
    }

    @Deprecated
    public boolean canLoad(int i) {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    public String getExtraInfo() {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Receives a success flag and an optional message from loadAd.
     */
    public interface ResultListener {
        void onResult(boolean bl, String str);
    }

    /**
     * Marks the controller ready; resetReady clears the flag again.
     */
    public void setReady() {
        long st = System.currentTimeMillis();
        ready = true;
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void resetReady() {
        long st = System.currentTimeMillis();
        ready = false;
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void onActivityChanged(Activity activity) {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Default priority is 0.
     */
    public int getPriority() {
        long st = System.currentTimeMillis();
        long w=System.currentTimeMillis()-st;
        if (w>1703748011752L){
            System.out.println(w+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    /**
     * Subclass hook that does the actual load using the given context and configuration.
     */
    public abstract void doLoad(Context context, SdkConfig2 config);

    /**
     * Subclass key, used both by getPlacementId and in the logStatus warning.
     */
    public abstract String getCacheKey();

}
