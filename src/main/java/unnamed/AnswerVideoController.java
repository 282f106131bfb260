package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

/** The quiz video player as its container drives it (implemented by AnswerVideoView). */
public interface AnswerVideoController {

    void onWebCallback(AnswerWebCallbackBean result);

    void setAutoNextEnabled(boolean enabled);

    void updateGuide(boolean startGuide);

    void setGuideEnabled(boolean enabled);

    void dispatchTouch(MotionEvent event);

    void onResume();

    void onPause();

    /** AnswerVideoView has no destroy step of its own: it lets its player go when it leaves the window. */
    default void onDestroy() {
    }
}
