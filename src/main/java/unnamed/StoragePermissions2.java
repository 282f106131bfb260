/*
 * Runs the runtime permission flow for two groups, storage and phone state, on
 * AnswerCheckPermissionActivity. A request method first checks whether the group is already
 * granted and, if so, calls the activity's granted callback directly. Otherwise it either hands
 * the activity a rationale object to show or asks the system at once. System results reach the
 * activity's callbacks only through onRequestPermissionsResult, which maps each request code back
 * to a granted, denied or never-ask-again callback. The rationale classes hold the activity
 * weakly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests the storage and phone state permissions for a {@link AnswerCheckPermissionActivity}.
 */

public final class StoragePermissions2 {


    /**
     * The request codes tell the two groups apart in onRequestPermissionsResult, so they must stay
     * distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;

    private static final int PHONE_STATE_REQUEST_CODE = 1;

    /**
     * These arrays are shared by the request methods, the rationale classes and the getters. The
     * getters return the arrays themselves, not copies.
     */
    private static final String[] storagePermissions = {};

    private static final String[] phonePermissions = {};

    private StoragePermissions2() {
    }

    public static void requestStoragePermission(@NonNull final AnswerCheckPermissionActivity activity) {
        // When the group is already granted, the system dialog is skipped and the granted callback
        // runs at once.
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.checkStorageNeedPermission();
        } else {
            // When a rationale is due, the request waits in a StorageRationale until the activity
            // proceeds or cancels it. Otherwise the system dialog opens immediately.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions, STORAGE_REQUEST_CODE);
            }
        }
    }

    public static String[] getPhoneStatePermissions() {
        return phonePermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /**
     * 处理权限的结果
     */
    public static void onRequestPermissionsResult(@NonNull final AnswerCheckPermissionActivity activity,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // Granted only if every entry in grantResults is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {// 用户同意了权限
                    activity.checkStorageNeedPermission();
                } else {// 用户拒绝了权限
                    // After a denial, a rationale flag that is still true means the user can be
                    // asked again, so the activity gets the denied callback. False means the user
                    // chose not to be asked again.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.onStorageDenied();
                    } else {
                        activity.onStorageNeverAskAgain();
                    }
                }
                break;
            // The same flow for the phone state group, reporting through the activity's
            // NotPhoneState callbacks.
            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, phonePermissions)) {
                        activity.onStorageNotPhoneStateDenied();
                    } else {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }
                }

                break;
            }
            // Codes from other requests are ignored.
            default:
                break;
        }
    }

    /**
     * 申请电话权限
     */
    public static void requestPhoneStatePermission(@NonNull final AnswerCheckPermissionActivity activity) {
        // Mirrors requestStoragePermission, using the phone arrays, code and callbacks.
        if (PermissionUtils.hasSelfPermissions(activity, phonePermissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, phonePermissions)) {
                activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, phonePermissions, PHONE_STATE_REQUEST_CODE);

            }
        }
    }

    /**
     * Given to the activity when a rationale is due. proceed repeats the system request with the
     * storage code, and cancel reports a plain denial rather than never-ask-again.
     */
    public static final class StorageRationale implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep the activity alive. Each call reads the
         * reference again and does nothing once the activity has been collected.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            activity.onStorageDenied();
        }
    }

    /**
     * The phone state counterpart of StorageRationale, using the phone code and the phone denial
     * callback.
     */
    public static final class PhoneStateRationale implements PermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStateRationale(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }

}
