/*
 * Bridge whose methods are called by page JavaScript in a WebView and forwarded to an
 * AnswerContainer. Each handler first checks for a null payload, parses the JSON into a bean or a
 * boolean flag, and then looks up the container. Most handlers hand the call to the main thread
 * through MainThreadPoster. videoCanAnswer and videoDisableTouchArea call the container directly
 * on the bridge thread. All calls become no-ops once the container has been collected.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.AnswerContainer;
import unnamed.StringDecoder;
import unnamed.MainThreadPoster;

/**
 * Keeps the class and its members from being stripped or renamed, because JavaScript reaches them
 * by name.
 */
@Keep
public class VideoWebInterface {

    /**
     * The container is held weakly, so the bridge does not keep it alive.
     */
    public WeakReference<AnswerContainer> containerReference;

    public VideoWebInterface(AnswerContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null when the reference itself is null or its target has been collected. Every
     * caller checks for null before use.
     */
    public AnswerContainer getContainer() {
        return containerReference != null ? containerReference.get() : null;
    }

    /**
     * Runs on the calling thread and returns the container's size string. It returns an empty
     * string when the container is gone.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject object) {
        AnswerContainer container = getContainer();
        if (container != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    @JavascriptInterface
    public void setUserLabel(JSONObject object) {

    }

    @JavascriptInterface
    public void pageSelect(JSONObject object) {
        if (object == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // Stays null when parsing throws. That null is then still dispatched to the container.
        AnswerWebCallbackBean info = null;
        try {
            info = JSON.parseObject(object.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final AnswerContainer container = getContainer();
        if (container != null) {
            // The lambda needs an effectively final copy, because info is reassigned inside the
            // try block.
            final AnswerWebCallbackBean nextInfo = info;
            // Defers the callback to the main thread instead of running it on the bridge thread
            // that JavaScript calls arrive on.
            MainThreadPoster.postMain(() -> container.dispatchCallback(nextInfo));
        }
    }

    @JavascriptInterface
    public void videoInit(JSONObject object) {
        if (object == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        final AnswerContainer container = getContainer();
        if (container != null) {
            // Parsing happens only when a container exists. A parse failure leaves the bean null,
            // and onVideoInit still receives it.
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(object.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final VideoInitBean initBean = videoInitBean;
            // Goes through postMainMaybeDirect with false as the second argument, unlike the plain
            // postMain used elsewhere.
            MainThreadPoster.postMainMaybeDirect(() -> container.onVideoInit(initBean), false);
        }
    }

    @JavascriptInterface
    public void videoShow(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // optBoolean yields false when the key is absent or cannot be read as a boolean.
        final boolean show = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final AnswerContainer container = getContainer();
        if (container != null) {
            MainThreadPoster.postMain(() -> container.onVideoEnabledChanged(show));
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject object) {
        if (object == null) {
            return;
        }

        // Unlike its neighbours, this handler does no logging before reading the flag.
        final boolean show = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AnswerContainer container = getContainer();
        if (container != null) {
            MainThreadPoster.postMainMaybeDirect(() -> container.onVideoFocusChanged(show), false);
        }
    }

    @JavascriptInterface
    public void videoCanAnswer(JSONObject object) {
        if (object == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        final boolean canAnswer = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final AnswerContainer container = getContainer();
        if (container != null) {
            // The flag is forwarded to onVideoMutedChanged synchronously on the bridge thread.
            container.onVideoMutedChanged(canAnswer);
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        if (object == null) {
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // optString gives an empty string when the key is missing. This parse has no try/catch, so
        // a parse exception propagates out of the bridge method.
        final List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        final AnswerContainer container = getContainer();
        if (container != null) {
            // Called directly on the bridge thread with the parsed list, without posting.
            container.updateTouchAreas(disableTouchAreaBeans);
        }
    }

    /**
     * Ignores the payload entirely, even a null one, and only posts reset to the main thread.
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject object) {
        final AnswerContainer container = getContainer();
        if (container != null) {
            MainThreadPoster.postMain(() -> container.reset());
        }
    }
}
