/*
 * Keeps a lazily created, process-wide checklist of three items at levels 0, 1 and 2, all starting
 * unchecked, which callers tick off by level through markItemChecked. checkStandard works only in
 * debug mode and is meant to be called repeatedly with an Activity. The first call records a start
 * time. A later call made more than 20 seconds after that start time reads a persisted flag; if
 * the flag is unset, it shows a CheckStandardDialog listing the items when any remain unchecked,
 * then sets the flag. Each method times itself and prints the elapsed time only when it passes a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivityResumeHandler {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before the constructor has filled the list.
     */
    private static volatile ActivityResumeHandler singleton;

    /**
     * Elapsed-realtime millis of the first debug-mode checkStandard call; -1 until then, so that
     * first call only records the time and shows nothing.
     */
    private long firstCheckTime = -1;
    /**
     * Once true, every later checkStandard call in this process returns at once; it is also loaded
     * from the persisted flag, so a flag written on an earlier launch stops the dialog for good.
     */
    private boolean dialogShown = false;

    /**
     * Filled only by the constructor; lookups by level stop at the first item whose level matches.
     */
    private List<StandardItem> list = new ArrayList<>();

    public interface ItemStatus {
        int STATE_CHECKED = 1;
        int STATE_DONE = 2;
        int STATE_NONE = 0;
    }

    /**
     * One checklist entry; after construction only the checked field changes, and only through
     * markChecked.
     */
    public static class StandardItem {

        private int id;
        private int level;
        private String title;
        private String summary;
        private boolean checked;

        public StandardItem(int id, int level, String title, String summary, boolean checked) {
            this.id = id;
            this.level = level;
            this.title = title;
            this.summary = summary;
            this.checked = checked;
        }

        /**
         * Static read of the item's checked state; passing null throws NullPointerException on the
         * field access.
         */
        public static boolean isChecked(StandardItem instance) {
            long start = System.currentTimeMillis();
            boolean result = instance.checked;
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getLevel(StandardItem instance) {
            long start = System.currentTimeMillis();
            int result = instance.level;
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * One-way change: nothing in this class sets checked back to false.
         */
        public void markChecked() {
            long start = System.currentTimeMillis();
            checked = true;
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the id, a separator, the title and a checked or unchecked marker; only unchecked
         * items add a new line with their summary, so the dialog details just the pending items.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(LoaderJar.decode(new byte[]{}, new byte[]{}));
            sb.append(title);
            sb.append(LoaderJar.decode(new byte[]{}, new byte[]{}));
            sb.append(checked ? LoaderJar.decode(new byte[]{}, new byte[]{}) : LoaderJar.decode(new byte[]{}, new byte[]{}));
            if (!checked) {
                sb.append("\n ");
                sb.append(summary);
            }
            String result = sb.toString();
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Ids 1, 2 and 3 map to levels 0, 1 and 2.
     */
    private ActivityResumeHandler() {
        list.add(new StandardItem(1, 0, LoaderJar.decode(new byte[]{}, new byte[]{}), LoaderJar.decode(new byte[]{}, new byte[]{}), false));
        list.add(new StandardItem(2, 1, LoaderJar.decode(new byte[]{}, new byte[]{}), LoaderJar.decode(new byte[]{}, new byte[]{}), false));
        list.add(new StandardItem(3, 2, LoaderJar.decode(new byte[]{}, new byte[]{}), LoaderJar.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * The second null check inside the lock stops two racing threads from both constructing; the
     * catch only times the failure and rethrows it unchanged.
     */
    public static ActivityResumeHandler getInstance() {
        long start = System.currentTimeMillis();
        if (singleton == null) {
            synchronized (ActivityResumeHandler.class) {
                try {
                    if (singleton == null) {
                        singleton = new ActivityResumeHandler();
                    }
                } catch (Throwable e) {
                    long time = System.currentTimeMillis() - start;
                    if (time > 1703748011907L) {
                        System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ActivityResumeHandler _result = singleton;
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Joins each item's text with a newline placed before every item but the first, so three items
     * give two newlines and no trailing one.
     */
    public static String describe() {
        long start = System.currentTimeMillis();
        ActivityResumeHandler instance = getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (StandardItem item : instance.list) {
            if (i != 0) {
                sb.append("\n");
            }
            i++;
            sb.append(item.toString());
        }
        String result = sb.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: a first call at 5000 ms records the start; a call at 15000 ms does nothing; a call
     * at 26000 ms (21000 > 20000) reads the persisted flag.
     */
    public static void checkStandard(Activity activity) {
        long start = System.currentTimeMillis();
        if (!SdkFacade.isDebugMode()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ActivityResumeHandler instance = getInstance();
        if (instance.dialogShown) {
            long time = System.currentTimeMillis() - start;
            if (time > 1703748011907L) {
                System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // elapsedRealtime is positive once the device is up, so after this assignment later calls
        // always reach the else branch.
        if (instance.firstCheckTime <= 0) {
            instance.firstCheckTime = SystemClock.elapsedRealtime();
        } else {
            // Only check once the app has been running for more than 20 seconds
            if (SystemClock.elapsedRealtime() - instance.firstCheckTime > 20000) {
                PrefsStore preferenceUtil = new PrefsStore(activity.getApplicationContext(), LoaderJar.decode(new byte[]{}, new byte[]{}));
                instance.dialogShown = preferenceUtil.getBoolean(LoaderJar.decode(new byte[]{}, new byte[]{}));
                if (!instance.dialogShown) {
                    // Set before the all-checked test, so when every item is already checked the
                    // flag is still persisted and the dialog never appears later.
                    instance.dialogShown = true;
                    if (!instance.isAllChecked()) {
                        new CheckStandardDialog(activity).showContent(describe());
                    }
                    preferenceUtil.putBoolean(LoaderJar.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the checked state of the first item at that level; an unknown level such as 5
     * reports true.
     */
    public static boolean isItemChecked(int level) {
        long start = System.currentTimeMillis();
        ActivityResumeHandler instance = getInstance();
        for (StandardItem item : instance.list) {
            if (StandardItem.getLevel(item) == level) {
                boolean result = StandardItem.isChecked(item);
                long time = System.currentTimeMillis() - start;
                if (time > 1703748011907L) {
                    System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Ticks only the first item at that level; an unknown level changes nothing.
     */
    public static void markItemChecked(int level) {
        long start = System.currentTimeMillis();
        ActivityResumeHandler instance = getInstance();
        for (StandardItem item : instance.list) {
            if (StandardItem.getLevel(item) == level) {
                item.markChecked();
                break;
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at the first unchecked item and true only when all are checked. It reads the
     * static singleton directly, so getInstance must have run first.
     */
    public boolean isAllChecked() {
        long start = System.currentTimeMillis();
        for (StandardItem item : singleton.list) {
            if (!StandardItem.isChecked(item)) {
                long time = System.currentTimeMillis() - start;
                if (time > 1703748011907L) {
                    System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1703748011907L) {
            System.out.println(time + LoaderJar.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
