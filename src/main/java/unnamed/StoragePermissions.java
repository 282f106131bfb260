/*
 * Runs the runtime-permission flow on the target activity for two groups, storage and phone state,
 * each with its own request code. A request method does one of three things. If the permissions
 * are held, it calls the activity's granted callback at once. If a rationale should be shown, it
 * hands the activity a PermissionRequest, which the activity later proceeds or cancels. Otherwise
 * it asks the system directly. The activity must pass its permission results to
 * onRequestPermissionsResult, which routes them to the granted, denied or never-ask-again
 * callbacks. The request objects hold the activity weakly and do nothing once it has been
 * collected.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
    /**
     * Request codes sent to the system and matched in onRequestPermissionsResult. They must stay
     * distinct, or results would reach the wrong group.
     */
    private static final int storageRequestCode = 0;
    private static final int phoneStateRequestCode = 1;


    /**
     * The getters return these arrays directly, so every caller shares the same instance.
     */
    private static final String[] storagePermissions = {};

    private static final String[] phoneStatePermissions = {};


    public static void requestStoragePermission(@NonNull AnswerCheckPermissionActivity target) {
        String[] permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, storageRequestCode);
            }
        }
    }

    public final static class StoragePermissionRequest implements PermissionRequest {
        /**
         * Weak so a pending rationale does not keep the activity reachable. proceed and cancel
         * return silently if the reference has been cleared.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<AnswerCheckPermissionActivity>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // Uses storageRequestCode so the system's answer reaches the storage branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity,
                    getStoragePermissions(), storageRequestCode);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageDenied();
        }
    }

    public final static class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity target) {
            this.activityRef = new WeakReference<AnswerCheckPermissionActivity>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity,
                    getPhoneStatePermissions(), phoneStateRequestCode);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // Cancelling reports phone-state denial through the same callback used when the system
            // dialog is refused.
            activity.onStorageNotPhoneStateDenied();
        }
    }

    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static void onRequestPermissionsResult(@NonNull AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        // Request codes other than the two defined here match no case and are ignored.
        switch (requestCode) {
            case storageRequestCode: {
                // verifyPermissions checks grantResults, so an empty array from an interrupted
                // request is not treated as a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a refusal, a false rationale flag means the user chose not to be asked
                    // again, so the activity gets the never-ask-again callback instead of the
                    // plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, getStoragePermissions())) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
            }
            break;

            case phoneStateRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, getPhoneStatePermissions())) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
            }
            break;
        }
    }

    /**
     * Mirrors requestStoragePermission, using phoneStateRequestCode and the phone-state callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull AnswerCheckPermissionActivity target) {
        String[] permissions = phoneStatePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, phoneStateRequestCode);
            }
        }
    }

    /**
     * Private so the class is used only through its static members.
     */
    private StoragePermissions() {
    }
}
