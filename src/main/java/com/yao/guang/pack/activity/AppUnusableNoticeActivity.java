/*
 * Shows a fixed notice whose button and back key both close every activity through ActivityUtils,
 * so the user cannot return to the app's screens.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.R;

/** Tells the user that the app can no longer be used (server flag); its button closes the app's screens. */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_notice);
        findViewById(R.id.yg_sdk_notice_button).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    /**
     * Closes all activities, not just this one.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.finishAllActivities();
    }
}
