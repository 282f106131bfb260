package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A clicked ad app that PendingAppTracker waits to see installed (kept in MMKV as JSON): its package,
 * the click time and the clicked ad's config as JSON (clickId). The record expires a day after the click.
 */
public class ClickRecord {

    private static final long EXPIRE_MILLIS = TimeUnit.DAYS.toMillis(1);

    private String adAppPackageName;
    private long clickTime;
    private String clickId;

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime > EXPIRE_MILLIS;
    }
}
