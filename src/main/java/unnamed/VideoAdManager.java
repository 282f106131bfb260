/*
 * Keeps one process-wide copy of the video-init settings, plus counters of correct answers and
 * answered exams, and uses them to decide when a video ad or an ad box should appear.
 * setVideoInitBean must be called first, since most getters and both should-show checks read the
 * bean without a null check. shouldShowAdBox stores the total it decided on in lastBoxTotal, and
 * isBoxTriggeredAt later compares item totals against it. setGiveUpRewardTip turns part of a
 * TextView's text into a link that runs a callback supplied by the caller.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoAdManager {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static VideoAdManager instance;
    private VideoInitBean videoInitBean;
    private int correctTotal;
    private int answerExamTotal;
    /**
     * The correctTotal at which shouldShowAdBox last matched its formula. It is reset to 0 by
     * setVideoInitBean, and 0 means nothing has been recorded yet.
     */
    private int lastBoxTotal;

    private VideoAdManager() {

    }

    public static VideoAdManager getInstance() {
        if (instance == null) {
            synchronized (VideoAdManager.class) {
                if (instance == null) {
                    instance = new VideoAdManager();
                }
            }
        }
        return instance;
    }

    public void setVideoInitBean(VideoInitBean videoInitBean) {
        this.videoInitBean = videoInitBean;
        // The counters start from the bean's values and afterwards change only through the
        // setters.
        this.answerExamTotal = videoInitBean.answerExamTotal;
        this.correctTotal = videoInitBean.correctTotal;
        this.lastBoxTotal = 0;
    }

    public boolean canSkipReward() {
        return videoInitBean.canSkipReward;
    }

    public String getAdIconUrl() {
        return videoInitBean != null ? videoInitBean.adIconUrl : "";
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public boolean isGameTypeZero() {
        return videoInitBean.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInitBean.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return videoInitBean.gameType == 2;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        this.correctTotal = mCorrectTotal;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        this.answerExamTotal = mAnswerExamTotal;
    }

    /**
     * For example, with 4 exams answered this returns 5.
     */
    public int getNextExamIndex() {
        return answerExamTotal + 1;
    }

    public boolean shouldShowAdVideo() {
        // 间隔不能为空，空说明不展示，也不会play
        if (videoInitBean.adVideoInterval == 0) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // ad_video_start + n * ad_video_interval - 1
        boolean isShow = correctTotal > videoInitBean.adVideoStart && (correctTotal - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + videoInitBean.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShow;

        return isShow;
    }

    public boolean shouldShowAdBox() {
        // 间隔不能为空，空说明不展示，也不会play
        if (videoInitBean.adBoxInterval == 0) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // ad_box_start + n * ad_box_interval - 1
        boolean isShow = correctTotal > videoInitBean.adBoxStart && (correctTotal - videoInitBean.adBoxStart + 1) % videoInitBean.adBoxInterval == 0;
        if (isShow) {
            // A box already decided for this same total is not offered again, so repeated calls at
            // one total return true at most once.
            if (lastBoxTotal == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            long lastShowTime = AdTaskManager.getLastShowTime();
            long passed = System.currentTimeMillis() - lastShowTime;
            // Even when the formula matches, the box is held back if an ad was shown less than
            // adVideoIntervalTime seconds ago. With a 30-second interval and 12000 ms passed, it
            // is held back. A last show time of 0 or less skips this check. The total is still
            // recorded so that this slot is not retried.
            if (lastShowTime > 0 && passed < videoInitBean.adVideoIntervalTime * 1000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String total = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = total + passed / 1000L
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                lastBoxTotal = correctTotal;
                return false;
            }
            lastBoxTotal = correctTotal;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + videoInitBean.adBoxInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShow;
        return isShow;
    }

    public String getAdBoxIconUrl() {
        return videoInitBean != null ? videoInitBean.adBoxIconUrl : "";
    }

    public boolean isBoxTriggeredAt(int itemBoxCorrectTotal) {
        // Returns false when boxes are off, when the item has no total, or when no box total has
        // been recorded. Otherwise it returns true only for the item whose total equals the last
        // recorded one.
        if (videoInitBean.adBoxInterval == 0 || itemBoxCorrectTotal == 0 || lastBoxTotal == 0) {
            return false;
        }
        return itemBoxCorrectTotal == lastBoxTotal;
    }

    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable onGiveUp) {
        // Does nothing when the view is null.
        if (giveUpRewardTipTv == null) {
            return;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(str);
        // 设置点击事件
        int startIndex = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIndex = startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (onGiveUp != null) {
                    onGiveUp.run();
                }
                // The click is reported to the Sensors Data analytics helper after the callback
                // has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Color.parseColor throws IllegalArgumentException if it is given a colour string
                // it cannot read.
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));// 设置颜色
                ds.setUnderlineText(true); // 设置下划线
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
