package com.syvetor.answer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.R;
import com.syvetor.answer.view.SelectionStrokeTextView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VideoAdManager;

/**
 * The quiz page (route /Answer/AnswerMainFragment) in the main screen, as the business service hands it
 * over: its layout's VideoQuanWebView registers the JS bridge, and the page's videoInit reaches the
 * container, which adds the quiz player once the page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebViewFragmentTest {
    private static final String VIDEO_INIT = "{\"height\":300,\"gameType\":2,"
            + "\"examGroupInfo\":{\"exams\":[{\"examId\":7,\"playUrl\":\"v7\"}]}}";

    private VideoQuanWebView container;
    private WebView webView;

    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
        // what the main screen's fragment callback does with the page (MainActivity.onCreate)
        int containerId = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).getId();
        main.getSupportFragmentManager().beginTransaction().replace(containerId, page).commitNow();
        container = (VideoQuanWebView) page.getView();
        webView = container.getWebView();
    }

    private String call(String method, String data) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String result = (String) call.invoke(bridge, method, "{\"data\":" + data + "}");
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void pageRegistersTheBridgeAndKeepsTheVideoInitUntilLoaded() throws Exception {
        assertEquals(0, new JSONObject(call("getContainerSize", "{}")).getInt("code"));

        assertEquals(0, new JSONObject(call("videoInit", VIDEO_INIT)).getInt("code"));
        assertEquals(Integer.valueOf(2), VideoAdManager.getInstance().getGameType());
        // the page has not loaded yet: no player in the video container
        ViewGroup videoContainer = container.findViewById(R.id.container_fl);
        assertEquals(0, videoContainer.getChildCount());
    }

    @Test
    public void playerStopsAtTheOptionViewsHiddenColours() throws Exception {
        call("videoInit", VIDEO_INIT);
        try {
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
            fail("the option view's colours are hidden strings");
        } catch (RuntimeException e) {
            // AnswerVideoView inflates its option views: SelectionStrokeTextView parses its colours from
            // hidden (empty) strings
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof StringIndexOutOfBoundsException);
            boolean fromOptionView = false;
            for (StackTraceElement frame : cause.getStackTrace()) {
                fromOptionView |= frame.getClassName().equals(SelectionStrokeTextView.class.getName());
            }
            assertTrue(fromOptionView);
        }
        ViewGroup videoContainer = container.findViewById(R.id.container_fl);
        assertEquals(0, videoContainer.getChildCount());
    }
}
