/*
 * Holds the server-reported account restriction flags for the SDK and decides how each PendingTask
 * is settled. request either completes a task at once, possibly after opening a notice or
 * logout-tip screen, or parks it in pendingTasks until onResponse arrives. onResponse stores the
 * response, persists the flags, then completes every parked task with one boolean. Tasks can also
 * be copied into deferredTasks, which release later cancels or drops, after it may show the
 * privacy policy on an Activity registered through attach. All state lives in one lazily created
 * instance, and loggedOut, forced and queueable start from stored preferences, so earlier results
 * apply before any new response.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the logout / unusable state reported by the server and decides whether pending tasks may run.
 */
public class StartupController {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Set from the success field of the last 200 response and persisted; when true, request opens
     * the unusable notice for every task and attach ignores its arguments.
     */
    private boolean loggedOut = false;
    /**
     * Last response with status 200; stays null until one arrives, and request parks tasks only
     * while it is null.
     */
    private ApiResponse response;
    private static StartupController instance;
    /**
     * Activity and callback registered by attach, then used and cleared by release.
     */
    private Activity activity;
    private ActivityCallback callback;
    /**
     * Set true when either notice screen is started; only setLaunched can set it back to false.
     */
    private boolean launched = false;
    /**
     * Taken from the response's vip flag through saveFlags; together with loggedOut it decides
     * isBlocked.
     */
    private boolean forced;
    /**
     * Taken from the response's logged flag; when true, tasks that meet the logout tip are also
     * kept in deferredTasks, and attach accepts an Activity.
     */
    private boolean queueable;
    /**
     * Tasks parked by request until onResponse completes and clears them.
     */
    private List<PendingTask> pendingTasks;
    /**
     * Tasks kept for release, which cancels them when no Activity is attached and otherwise just
     * drops them.
     */
    private List<PendingTask> deferredTasks;

    /**
     * Reads the three flags from stored preferences, with false as the fallback; both lists are
     * wrapped with Collections.synchronizedList, so each single add, clear and size call is
     * locked.
     */
    private StartupController() {
        loggedOut = new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[] {}, new byte[] {})).getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        forced = prefsStore.getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        queueable = prefsStore.getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        pendingTasks = Collections.synchronizedList(new ArrayList<PendingTask>());
        deferredTasks = Collections.synchronizedList(new ArrayList<PendingTask>());
    }

    /**
     * Marks the controller launched before starting the logout-tip Activity from the SDK
     * application object.
     */
    private void openLogoutTip() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        launched = true;
        LogoutTipActivity.start(SdkFacade.getInstance());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time of the method is printed only when it exceeds this fixed threshold; the
        // same check closes every method here.
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void openUnusableNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        launched = true;
        AppUnusableNoticeActivity.start(SdkFacade.getInstance());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Maps the response onto saveFlags: vip becomes forced, logged becomes queueable, and a
     * missing expireTime is passed as 0.
     */
    private void applyResponse(ApiResponse apiResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = apiResponse.vip;
        boolean z2 = apiResponse.logged;
        Long l = apiResponse.expireTime;
        saveFlags(z, z2, l != null ? l.longValue() : 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Double-checked lazy creation under the class lock; if the constructor throws, the error is
     * rethrown and instance stays null, so the next call tries again.
     */
    public static StartupController getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StartupController.class) {
                try {
                    if (instance == null) {
                        instance = new StartupController();
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1703748011831L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw th;
                }
            }
        }
        StartupController startupController = instance;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748011831L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return startupController;
    }

    /**
     * Persists the flag together with the token and userId of this.response, so response must be
     * set first; onResponse assigns it just before calling.
     */
    private void setLoggedOut(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        loggedOut = z;
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getInstance(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefsStore.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), z);
        prefsStore.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), this.response.token);
        prefsStore.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), this.response.userId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Completes every parked task with the same value, then empties the list so a later onResponse
     * does not complete them again.
     */
    private void notifyPendingTasks(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        for (PendingTask pendingTask : this.pendingTasks) {
            pendingTask.complete(z);
        }
        this.pendingTasks.clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLaunched(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.launched = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * With z true, shows the privacy policy on the attached Activity if there is one, and
     * otherwise cancels each deferred task. With z false, deferred tasks are dropped without
     * cancel. In every case the deferred list is emptied and the Activity and callback are
     * released, so a second call finds nothing to act on.
     */
    public void release(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            if (this.activity != null) {
                PrivacyManager.getInstance().showPrivacyPolicy(this.activity, this.callback);
            } else {
                for (PendingTask pendingTask : this.deferredTasks) {
                    pendingTask.cancel();
                }
            }
        }
        this.deferredTasks.clear();
        this.activity = null;
        this.callback = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True when either the stored logout flag or the forced flag is set; queueable plays no part.
     */
    public boolean isBlocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loggedOut || this.forced;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    public void onResponse(ApiResponse apiResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A missing or non-200 response completes parked tasks with false and leaves the flags and
        // the stored response untouched.
        if (apiResponse == null || apiResponse.status != 200) {
            notifyPendingTasks(false);
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + (apiResponse != null ? apiResponse.status : null));
        } else {
            this.response = apiResponse;
            // Storing and persisting come before the branch below, so queueable already reflects
            // this response when tasks are copied.
            setLoggedOut(apiResponse.success);
            applyResponse(apiResponse);
            if (this.pendingTasks != null && this.pendingTasks.size() > 0) {
                if (apiResponse.success) {
                    openUnusableNotice();
                } else if (apiResponse.vip) {
                    if (this.queueable) {
                        for (PendingTask pendingTask : this.pendingTasks) {
                            this.deferredTasks.add(pendingTask);
                        }
                    }
                    openLogoutTip();
                }
                // Example: success false, vip true, logged true copies the parked tasks into
                // deferredTasks, opens the logout tip and completes them with true. With success
                // and vip both false, no screen opens and the tasks complete with false. When
                // success is true, the unusable notice opens and vip is not checked.
                notifyPendingTasks(apiResponse.success || apiResponse.vip);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Checks run in order: the logged-out state first, then forced, then first run, then the wait
     * condition. True is passed only on the two paths that open a screen.
     */
    public void request(PendingTask pendingTask) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.loggedOut);
        if (this.loggedOut) {
            openUnusableNotice();
            pendingTask.complete(true);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748011831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else if (this.forced) {
            // Under forced, the task is kept in deferredTasks when queueable is set, and it is
            // still completed at once below.
            if (this.queueable) {
                this.deferredTasks.add(pendingTask);
            }
            openLogoutTip();
            pendingTask.complete(true);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748011831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else if (ConfigManager.getInstance().isFirstRun()) {
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            pendingTask.complete(false);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748011831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else if (DeviceInfo3.isNetworkConnected(SdkFacade.getInstance().getApplicationContext()) && this.response == null && !PrivacyManager.getInstance().isPrivacyAgreed()) {
            // Wait for the server response before completing the task
            this.pendingTasks.add(pendingTask);
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1703748011831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            // Reached when offline, when a response already exists or when privacy is agreed; the
            // task completes with false.
            AppLogger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            pendingTask.complete(false);
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1703748011831L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public boolean isLaunched() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.launched;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    /**
     * Registers the Activity only when not logged out and queueable is set; otherwise the
     * arguments are ignored and any earlier registration stays in place.
     */
    public void attach(Activity activity, ActivityCallback activityCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loggedOut) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748011831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else if (!this.queueable) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748011831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            this.activity = activity;
            this.callback = activityCallback;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748011831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Updates the in-memory flags first, then hands them with the expiry value j to LogoutChecker
     * for storage.
     */
    public void saveFlags(boolean z, boolean z2, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.forced = z;
        this.queueable = z2;
        LogoutChecker.getInstance(SdkFacade.getInstance()).saveLogoutConfig(z, z2, j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748011831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
