package com.syvetor.answer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSlotTask;
import unnamed.AdTask;
import unnamed.AdTaskManager;
import unnamed.AppInitializer;
import unnamed.VideoAdManager;

/**
 * The quiz's video ads: the page's ad task loads through the SDK's ad service (AdTaskManager), and
 * VideoAdManager paces ad videos and treasure boxes by the correct answers, the box also by the time
 * since the last ad was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdManagerTest {

    @After
    public void clearLastShow() {
        AdTaskManager.setLastShowTime(0);
    }

    @Test
    public void pageAdTaskLoadsThroughTheAdServiceAndReportsTheFailure() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        AdTaskManager manager = new AdTaskManager(main);
        final List<String> reports = new ArrayList<>();
        // the page's key for the ad id is a hidden string (empty here)
        JSONObject request = new JSONObject().put("", "1001");
        AdTask task = manager.getOrCreateTask(request, reports::add);
        assertTrue(task instanceof AdSlotTask);
        // the config request's host is a hidden string: the load fails and the page hears code 2
        awaitReports(reports, 1);
        assertEquals(2, new JSONObject(reports.get(0)).getInt(""));
        // nothing loaded: a show request shows nothing; the same id loads its task again
        manager.onShowRequest(request);
        assertFalse(manager.loadedStates.get("1001"));
        assertSame(task, manager.getOrCreateTask(request, reports::add));
        awaitReports(reports, 2);
    }

    private static void awaitReports(List<String> reports, int count) throws InterruptedException {
        for (int i = 0; i < 50 && reports.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertEquals(count, reports.size());
    }

    @Test
    public void adVideoComesEveryIntervalFromItsStart() {
        VideoAdManager manager = VideoAdManager.getInstance();
        manager.setVideoInitBean(JSON.parseObject("{\"adVideoStart\":2,\"adVideoInterval\":3}", VideoInitBean.class));
        boolean[] shown = new boolean[9];
        for (int correct = 0; correct < shown.length; correct++) {
            manager.setCorrectTotal(correct);
            shown[correct] = manager.shouldShowAdVideo();
        }
        assertEquals("[false, false, false, false, true, false, false, true, false]", Arrays.toString(shown));

        manager.setVideoInitBean(JSON.parseObject("{\"adVideoStart\":2,\"adVideoInterval\":0}", VideoInitBean.class));
        manager.setCorrectTotal(4);
        assertFalse(manager.shouldShowAdVideo());
    }

    @Test
    public void boxComesOnceAtItsTotalAndNotTooSoonAfterAnAd() {
        AdTaskManager.setLastShowTime(0);
        VideoAdManager manager = VideoAdManager.getInstance();
        manager.setVideoInitBean(JSON.parseObject(
                "{\"adBoxStart\":1,\"adBoxInterval\":2,\"adVideoIntervalTime\":60}", VideoInitBean.class));
        manager.setCorrectTotal(2);
        assertTrue(manager.shouldShowAdBox());
        assertTrue(manager.isBoxTriggeredAt(2));
        assertFalse(manager.shouldShowAdBox());

        // an ad shown 10 s ago: the next box total waits for the 60 s gap
        AdTaskManager.setLastShowTime(System.currentTimeMillis() - 10_000);
        manager.setCorrectTotal(4);
        assertFalse(manager.shouldShowAdBox());
        AdTaskManager.setLastShowTime(System.currentTimeMillis() - 61_000);
        manager.setCorrectTotal(6);
        assertTrue(manager.shouldShowAdBox());
    }
}
