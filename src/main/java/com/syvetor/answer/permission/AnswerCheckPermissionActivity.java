/*
 * Shows a permission statement screen, asks for storage permissions and possibly phone-state
 * permission, and reports the result to a caller-supplied callback. A caller checks
 * needRequestPermission, then calls requestPermission, which stores the callback in a static field
 * and starts this activity. onCreate either rejects at once, when a denial was recorded within the
 * last day, or fills in the statement and hands the request to StoragePermissions. The
 * PermissionsDispatcher-annotated handlers report outcomes through SessionReporter and end in
 * allowAndFinish or rejectAndFinish, which finish the activity and then notify the callback.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;
import unnamed.SessionReporter;
import unnamed.PrefsManager;
import unnamed.StoragePermissions;
import unnamed.ActivityOrientationFixer;
import unnamed.AppPrefs;
import unnamed.StringDecoder;
import unnamed.AppUtils4;

/**
 * Two permission sets each get their own NeedsPermission, OnPermissionDenied, OnNeverAskAgain and
 * OnShowRationale handlers: one set is storage plus phone state, the other is storage only.
 */
@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity instance. Each requestPermission call overwrites it, and
     * nothing here clears it after the callback fires.
     */
    public static AnswerCheckPermissionActivity.AnswerPermissionCallback mAnswerPermissionCallback;

    /**
     * Checks two permissions when isNotNeedImeiPermission is true and three otherwise, so the
     * phone-state requirement follows the same rule that onCreate uses.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True on API 29 and above, or when PrefsManager reports no stored match. For example, on API
     * 28 with isStoredMatch true this returns false, and onCreate keeps the phone-state row
     * visible.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean isNotNeedImeiPermission = Build.VERSION.SDK_INT >= 29 || !PrefsManager.getInstance().isStoredMatch();
        if (isNotNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNotNeedImeiPermission;
    }

    /**
     * Returns true only when a permission is missing and no denial was saved in the last day, so a
     * recent refusal suppresses a new prompt even if permissions are still absent.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * Starts the activity from the application context, so the caller needs no Activity of its
     * own. The callback must be set before the start, because the finishing methods read it.
     */
    public static void requestPermission(AnswerCheckPermissionActivity.AnswerPermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        Intent intent = new Intent(AppUtils4.getApplication(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Passes the results to StoragePermissions together with this activity, which routes them to
     * the annotated grant, denial and never-ask-again handlers below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached when all three permissions are granted, so both outcomes are reported as true
     * without re-checking.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        SessionReporter.reportOutcomeFour(true);
        SessionReporter.reportOutcomeTwo(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        SessionReporter.reportOutcomeFour(true);
        allowAndFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Within a day of a saved denial, the activity finishes immediately with a rejection and
        // never inflates the layout.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);

            TextView title = findViewById(R.id.title);
            // Only the title is null-checked. The two permission rows below are used directly.
            if (title != null) {
                title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            TextView tvStorage = findViewById(R.id.permission_storage);
            final SpannableString ssbtn = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds characters 0 to 4 of the decoded text. setSpan throws
            // IndexOutOfBoundsException if that text is shorter than 5 characters, and the same
            // holds for 8 in the phone row.
            ssbtn.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvStorage.setText(ssbtn);

            TextView tvPhone = findViewById(R.id.permission_phonestate);
            final SpannableString ssbtnphone = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ssbtnphone.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPhone.setText(ssbtnphone);

            // When phone state is not needed, its row is hidden and requestPhoneStatePermission is
            // called. Otherwise requestStoragePermission is called and one more startup event is
            // reported.
            if (isNotNeedImeiPermission()) {
                tvPhone.setVisibility(View.GONE);
                StoragePermissions.requestPhoneStatePermission(this);
                SessionReporter.reportStartupE();
            } else {
                StoragePermissions.requestStoragePermission(this);
                SessionReporter.reportStartupE();
                SessionReporter.reportStartupA();
            }
        }
    }

    /**
     * Saves the denial time, then reports the actual grant state of each group, because the user
     * may have accepted some permissions and refused others.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        SessionReporter.reportOutcomeFour(hasStoragePermission());
        SessionReporter.reportOutcomeTwo(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike the denial handlers, this one saves no denial time, so hasDenied does not block later
     * requests after a never-ask-again result.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        SessionReporter.reportOutcomeFour(hasStoragePermission());
        SessionReporter.reportOutcomeTwo(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Proceeds straight to the system dialog. The statement layout shown in onCreate is the only
     * explanation the user gets.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        SessionReporter.reportOutcomeFour(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        SessionReporter.reportOutcomeFour(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    // A denial is remembered for one day
    private static boolean hasDenied() {
        AppPrefs sp = AppPrefs.openSecondary(AppUtils4.getApplication());
        long deniedTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // A missing key reads as 0, so the difference is huge and the result is false. A denial 23
        // hours ago gives 82,800,000 < 86,400,000, which is true. A clock moved backwards makes
        // the difference negative, which also reads as denied.
        return System.currentTimeMillis() - deniedTime < 24L * 60L * 60L * 1000L;
    }

    private static void saveDenied() {
        AppPrefs sp = AppPrefs.openSecondary(AppUtils4.getApplication());
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.apply();
    }

    /**
     * Calls finish first, so the switch event is reported and the activity is closing before the
     * callback runs.
     */
    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    @Override
    public void finish() {
        SessionReporter.reportSwitch(true);
        super.finish();
        // Passing zero for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Only allowAndFinish and rejectAndFinish invoke this callback. A finish from any other path,
     * such as the back button, calls neither method.
     */
    public interface AnswerPermissionCallback {
        void onRejected();

        void onAllowed();
    }
}
