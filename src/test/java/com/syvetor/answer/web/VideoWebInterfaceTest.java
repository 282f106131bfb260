/*
 * Registers VideoWebInterface on a BaseWebView over a recording AnswerContainer, invokes the
 * bridge's call method by reflection as the page's script would, and checks what the container
 * received. videoInit and pageSelect hand over parsed beans, and getContainerSize returns the
 * container's string inside a code 0 reply. Calls with no data reach nothing, and a pageSelect
 * whose data does not parse hands over null.
 */
package com.syvetor.answer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.web.view.BaseWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnswerContainer;

/** The page's bridge calls reach the quiz container's own methods, with the page's data. */
@RunWith(RobolectricTestRunner.class)
public class VideoWebInterfaceTest {

    /**
     * Records each call it receives in order and turns the flag changes into strings. It answers
     * getContainerSize with fixed JSON so the reply's data field can be compared as text.
     */
    static class Container implements AnswerContainer {
        final List<Object> calls = new ArrayList<>();

        public void dispatchCallback(AnswerWebCallbackBean bean) { calls.add(bean); }
        public void onVideoInit(VideoInitBean videoInit) { calls.add(videoInit); }
        public void onVideoEnabledChanged(Boolean enabled) { calls.add("enabled " + enabled); }
        public void onVideoFocusChanged(boolean focused) { calls.add("focus " + focused); }
        public void onVideoMutedChanged(Boolean muted) { calls.add("muted " + muted); }
        public String getContainerSize() { return "{\"height\":100}"; }
        public void updateTouchAreas(List<DisableTouchAreaBean> areas) { calls.add(areas); }
    }

    private Container container;
    private Object bridge;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebView webView = new BaseWebView(activity);
        container = new Container();
        webView.addJavascriptInterface(new VideoWebInterface(container));
        // The one-argument addJavascriptInterface registers the bridge under the name "_dsbridge",
        // which the shadow looks up here.
        bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
    }

    private String call(String method, String data) throws Exception {
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // A null data sends "{}", an argument with no data key at all, rather than a data value of
        // null.
        String result = (String) call.invoke(bridge, method, data == null ? "{}" : "{\"data\":" + data + "}");
        // Idles the main looper so that handlers posting to it have reached the container before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void videoInitHandsTheParsedBeanToTheContainer() throws Exception {
        call("videoInit", "{\"height\":300,\"gameType\":2,\"examGroupInfo\":{\"commonUrls\":{\"a\":\"b\"},"
                + "\"exams\":[{\"examId\":7,\"playUrl\":\"v7\",\"answerVos\":[{\"answerName\":\"x\",\"correct\":true}]}]}}");
        // Exactly one call: videoInit reaches only onVideoInit.
        assertEquals(1, container.calls.size());
        VideoInitBean bean = (VideoInitBean) container.calls.get(0);
        assertEquals(300, bean.height);
        assertEquals(Integer.valueOf(2), bean.gameType);
        assertEquals("b", bean.examGroupInfo.commonUrls.get("a"));
        assertEquals(7, bean.examGroupInfo.exams.get(0).examId);
        // The page's answerVos list is read into answerOptions, with correct kept for each option.
        assertTrue(bean.examGroupInfo.exams.get(0).answerOptions.get(0).correct);
    }

    @Test
    public void pageSelectHandsTheNextExamsToTheContainer() throws Exception {
        call("pageSelect", "{\"answerExamTotal\":5,\"correctTotal\":3,\"exams\":[{\"examId\":8}]}");
        AnswerWebCallbackBean bean = (AnswerWebCallbackBean) container.calls.get(0);
        assertEquals(5, bean.answerExamTotal);
        assertEquals(3, bean.correctTotal);
        assertEquals(8, bean.exams.get(0).examId);
    }

    @Test
    public void containerSizeGoesBackToThePage() throws Exception {
        JSONObject result = new JSONObject(call("getContainerSize", "{}"));
        assertEquals(0, result.getInt("code"));
        // The container's string comes back unparsed as the data field.
        assertEquals("{\"height\":100}", result.getString("data"));
    }

    @Test
    public void callsWithoutDataReachNothing() throws Exception {
        call("videoInit", null);
        call("pageSelect", null);
        call("videoShow", null);
        // videoShow without data reaches no container method either.
        assertTrue(container.calls.isEmpty());
    }

    @Test
    public void pageSelectWithBadDataHandsOnNoBean() throws Exception {
        call("pageSelect", "{\"exams\":\"not a list\"}");
        assertEquals(1, container.calls.size());
        // The bad exams value still reaches dispatchCallback, with null in place of a bean.
        assertNull(container.calls.get(0));
    }
}
