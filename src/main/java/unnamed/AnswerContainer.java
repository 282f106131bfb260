package unnamed;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/** The H5 page's container as VideoWebInterface reaches it (implemented by VideoQuanWebView). */
public interface AnswerContainer {

    void dispatchCallback(AnswerWebCallbackBean bean);

    void onVideoInit(VideoInitBean videoInit);

    void onVideoEnabledChanged(Boolean enabled);

    void onVideoFocusChanged(boolean focused);

    void onVideoMutedChanged(Boolean muted);

    String getContainerSize();

    void updateTouchAreas(List<DisableTouchAreaBean> areas);

    /** The page's resetVideoAnswer: VideoQuanWebView has no reset step, so it does nothing. */
    default void reset() {
    }
}
