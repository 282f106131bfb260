/*
 * Activity shown as a crash-report prompt. onCreate reads the crash info string from the launching
 * intent, wires the confirm and cancel buttons, and removes notification 1008. Confirming hands
 * the string to a CrashHandler send thread as a file path and closes the prompt. Cancelling just
 * finishes the activity.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.CrashHandler;
import unnamed.AppLog;
import unnamed.StringDecoder;

/**
 * 奔溃日志弹窗
 */
public class CrashReportDialog extends Activity {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra used as the crash file path for upload. It is null before onCreate and after
     * onDestroy.
     */
    public String mCrashInfo = null;

    private void closeDialog() {
        finish();
    }

    /**
     * Builds the inner CrashSendThread from the CrashHandler singleton, gives it the path and
     * context, and starts it. Any exception is logged, and the dialog closes either way.
     */
    private void uploadCrash() {
        try {
            CrashHandler crashHandler = CrashHandler.getInstance();
            CrashHandler.CrashSendThread sendThread = crashHandler.new CrashSendThread();
            sendThread.setFilePath(mCrashInfo);
            // Uses the application context, because this activity finishes right after starting
            // the thread.
            sendThread.ensureContext(getApplicationContext());
            sendThread.start();
        } catch (Exception e) {
            AppLog.error(TAG, "", e);
        }
        closeDialog();
    }

    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removes the notification with id 1008 from the status bar.
        notificationManager.cancel(1008);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        mCrashInfo = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish() does not end onCreate, so the buttons are still wired and the notification
        // still cancelled before the activity goes away.
        if (mCrashInfo == null) {
            closeDialog();
        }
        Button btnSureReport = (Button) findViewById(R.id.sure_report);
        btnSureReport.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                uploadCrash();
                // Reports the click to the analytics helper after the upload has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        Button btnCancelReport = (Button) findViewById(R.id.cancel_report);
        btnCancelReport.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                closeDialog();
                // Click tracking runs after closeDialog, which only schedules the finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });

        cancelNotification();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the push tracking helper after the framework handles it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the crash path so a destroyed instance no longer holds it.
        mCrashInfo = null;
    }
}
