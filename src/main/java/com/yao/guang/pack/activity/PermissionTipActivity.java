package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yao.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Explains a permission while the system asks for it (PermissionTipScheduler shows it 500 ms after the
 * request); it closes on a sticky CloseEvent.
 */
public class PermissionTipActivity extends Activity {

    /** The extra PermissionTipScheduler puts the tip text under (a hidden string there too). */
    public static final String EXTRA_TIP = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_notice);
        TextView message = findViewById(R.id.yg_sdk_notice_message);
        message.setText(getIntent().getStringExtra(EXTRA_TIP));
        findViewById(R.id.yg_sdk_notice_button).setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseEvent(CloseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
