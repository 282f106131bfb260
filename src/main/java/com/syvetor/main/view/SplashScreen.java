/*
 * Registers with the default EventBus, then at once starts MainActivity and finishes itself, so it
 * shows only while the main screen starts.
 */
package com.syvetor.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** The launcher: the splash before the main screen. */
public class SplashScreen extends Activity {
    private static final String TAG = "SplashScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // EventBusSubscriberIndex names this screen's subscriber method by a hidden string
            Log.w(TAG, "no EventBus subscription", e);
        }
        // Calling finish() right after the start keeps the splash off the back stack, so Back on
        // the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
