/*
 * Supplies a fixed implementation of AdSwitchController that keeps no state. It reports itself
 * ready, answers false to every ad-state and load check for any unit, and its load step does no
 * work. The cache key is produced on each call by lIIl.iIiil1.
 */
package unnamed;

import android.content.Context;

public class DefaultProvider extends AdSwitchController {

    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011752L;

        // The key is computed again on every call rather than stored in a field, so callers get
        // whatever lIIl.iIiil1 returns at that moment.
        String t = lIIl.iIiil1(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public boolean checkAdState(int unit) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011752L;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011752L;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad(int unitId) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011752L;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void doLoad(Context requestId, SdkConfig2 placement) {
        long startTime = System.currentTimeMillis();
        long threshold = 1703748011752L;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

}
