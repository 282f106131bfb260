/*
 * Shows a permission tip activity after a 500 ms delay on the main thread. showTip cancels any
 * pending tip, stores the text and posts a delayed message. TipHandler, running on the main
 * looper, then starts PermissionTipActivity in a new task with the text as an extra. cancelTip
 * removes the pending message and posts a sticky close event for a tip that is already shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    private final int MSG_SHOW_TIP = 1;
    private String tipText;

    private Handler handler;

    public PermissionTipScheduler() {
        super();
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getTipText(PermissionTipScheduler scheduler) {
        return scheduler.tipText;
    }

    public void showTip(String text) {
        // Cancelling first means rapid calls show only the last text. For example, calls at 0 and
        // 300 ms show only the second text, at 800 ms.
        cancelTip();
        tipText = text;

        Message message = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(message, 500);
    }

    public void cancelTip() {
        handler.removeMessages(MSG_SHOW_TIP);
        // Because the event is sticky, subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
    }


    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_SHOW_TIP) {
                Context mContext = SdkFacade.getContext();
                Intent showIntent = new Intent();
                // NEW_TASK lets startActivity work from a context that is not an activity.
                showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showIntent.setClass(mContext, PermissionTipActivity.class);
                showIntent.putExtra(lIIl.iIiil1(new byte[]{},
                        new byte[]{}), PermissionTipScheduler.getTipText(PermissionTipScheduler.this));
                mContext.startActivity(showIntent);
            }
        }

    }
}
