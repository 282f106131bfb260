package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.sun.net.httpserver.HttpServer;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Rules that the ad SDK's jobs rest on: the order of equal prices and of the eCPM ranking, the strategies handed on
 *  and downloaded, the high-eCPM pool's events, the show counts, the log filter and the utilities beneath them. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkRulesTest {

    private static AdLoader loaderAt(double ecpm) {
        AdLoader loader = new AdLoader(null, null, null, null, null, null) { };
        loader.setEcpm(ecpm);
        return loader;
    }

    // ---- equal prices ----

    /** AdLoaderSelector keeps the candidates in a TreeSet and takes the best and the one after it. */
    @Test
    public void loadersOfEqualPriceStayInTheOrderTheyCame() {
        AdLoader first = loaderAt(50);
        AdLoader second = loaderAt(50);
        NavigableSet<AdLoaderWrapper> candidates = new TreeSet<>();
        candidates.add(new AdLoaderWrapper(first));
        candidates.add(new AdLoaderWrapper(second));
        candidates.add(new AdLoaderWrapper(loaderAt(10)));
        assertSame(first, candidates.first().adLoader);
        assertSame(second, candidates.higher(candidates.first()).adLoader);
    }

    /** AdPositionLoader sorts the position's sources by price, highest first; equal prices are equal. */
    @Test
    public void sourcesOfEqualPriceCompareEqual() {
        AdCandidate one = new AdCandidate();
        one.item = new PositionConfigBean.PositionConfigItem();
        AdCandidate other = new AdCandidate();
        other.item = new PositionConfigBean.PositionConfigItem();
        AdPositionLoader.EcpmComparator byPrice = new AdPositionLoader.EcpmComparator();
        assertEquals(0, byPrice.compare(one, other));
        assertEquals(0, byPrice.compare(other, one));
    }

    /** The eCPM ranking's entries of different ad types, platforms or code ids order one way only. */
    @Test
    public void rankEntriesOfDifferentKindsOrderOneWay() {
        EcpmRankResponse.SeriesEcpm video = new EcpmRankResponse.SeriesEcpm();
        video.adType = 1;
        EcpmRankResponse.SeriesEcpm banner = new EcpmRankResponse.SeriesEcpm();
        banner.adType = 2;
        assertEquals(-Integer.signum(video.compareTo(banner)), Integer.signum(banner.compareTo(video)));
        EcpmRankResponse.AdEcpm first = rankedAd("csj", "100");
        EcpmRankResponse.AdEcpm otherPlatform = rankedAd("gdt", "100");
        EcpmRankResponse.AdEcpm otherCode = rankedAd("csj", "200");
        assertEquals(-Integer.signum(first.compareTo(otherPlatform)), Integer.signum(otherPlatform.compareTo(first)));
        assertEquals(-Integer.signum(first.compareTo(otherCode)), Integer.signum(otherCode.compareTo(first)));
    }

    private static EcpmRankResponse.AdEcpm rankedAd(String platform, String codeId) {
        EcpmRankResponse.AdEcpm ad = new EcpmRankResponse.AdEcpm();
        ad.adPlatform = platform;
        ad.codeId = codeId;
        return ad;
    }

    // ---- strategies ----

    /** A strategy group that came with its strategies but is not in the cache is handed on once. */
    @Test
    public void eachStrategyGroupIsHandedOnOnce() {
        Report.Section section = new Report.Section();
        section.setTitle("group-1");
        section.setBatches(new ArrayList<>(Collections.singletonList(new Report.Batch())));
        List<List<Report.Section>> handed = new ArrayList<>();
        AdAutoStrategyManager.getInstance().resolveStrategies(new ArrayList<>(Collections.singletonList(section)),
                new ResultCallback<List<Report.Section>>() {
                    @Override
                    public void onSuccess(List<Report.Section> result) {
                        handed.add(result);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        assertEquals(1, handed.size());
        assertEquals(Collections.singletonList(section), handed.get(0));
    }

    /** A strategy file that the server answers with an error is a failed download, and nothing is cached. */
    @Test
    public void strategyAnsweredWithAnErrorIsNotCached() throws Exception {
        // the strategy file store as the SDK makes it at its start, from the app's context
        Constructor<AdAutoStrategyManager> storeOfApp = AdAutoStrategyManager.class.getDeclaredConstructor(Context.class);
        storeOfApp.setAccessible(true);
        AdAutoStrategyManager files = storeOfApp.newInstance(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "busy".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch answered = new CountDownLatch(1);
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/s";
            new DownloadCache(files).load("strategy-503", url, new ResultCallback<String>() {
                @Override
                public void onSuccess(String path) {
                    results.add("cached");
                    answered.countDown();
                }

                @Override
                public void onFailure(String message) {
                    results.add("failed");
                    answered.countDown();
                }
            });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertEquals(Collections.singletonList("failed"), results);
        assertNull(files.getReadableFile("strategy-503"));
    }

    // ---- high-eCPM pool ----

    @Test
    public void highEcpmEventCarriesTheAdsTitle() {
        List<AdInfo4> heard = new ArrayList<>();
        EventListener3<AdInfo4> listener = heard::add;
        HighEcpmPositionManager pool = HighEcpmPositionManager.getInstance();
        pool.addListener(listener);
        AdInfo2 result = new AdInfo2();
        result.setTitle("Spring sale");
        result.setPackageName("com.example.shop");
        HighEcpmPositionManager.setLoadedState(pool, result, 2);
        pool.removeListener(listener);
        assertEquals(1, heard.size());
        assertEquals("Spring sale", heard.get(0).adTitle);
    }

    // ---- show counts ----

    /** A loader without a network adapter is still counted under its ad type. */
    @Test
    public void loadOfALoaderWithoutAdapterIsCounted() {
        AdStatsRecorder recorder = AdStatsRecorder.getInstance();
        AdLoader loader = loaderAt(5);
        int before = recorder.getAdIdCount(loader.getAdType());
        recorder.recordAdLoad(loader);
        assertEquals(before + 1, recorder.getAdIdCount(loader.getAdType()));
    }

    // ---- log filter ----

    /** With logging on, a tag of an enabled log line is printed and another is not. */
    @Test
    public void logFilterPrintsOnlyEnabledLines() {
        AppLogger.setEnabled(true);
        try {
            AppLogger.info("sdk_AD_LOAD", "loaded");
            AppLogger.info("sdk_UNLISTED", "hidden");
        } finally {
            AppLogger.setEnabled(false);
        }
        assertEquals(1, ShadowLog.getLogsForTag("sdk_AD_LOAD").size());
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("sdk_AD_LOAD").get(0).type);
        assertTrue(ShadowLog.getLogsForTag("sdk_UNLISTED").isEmpty());
    }

    // ---- utilities ----

    /** A date pattern formatted in one locale is formatted in another locale's words when that one is asked. */
    @Test
    public void datePatternFollowsTheLocaleAsked() {
        Date monday = new GregorianCalendar(2024, Calendar.JANUARY, 1).getTime();
        assertEquals("Monday", DateUtils3.formatDate(monday, "EEEE", Locale.US));
        assertEquals("Montag", DateUtils3.formatDate(monday, "EEEE", Locale.GERMANY));
    }

    /** A bean field annotated without a name is written under its own name, beside the named ones. */
    @Test
    public void annotatedFieldWithoutANameIsWritten() {
        String json = JSON.toJSONString(new CountBean(), new FieldPropertyFilter(CountBean.class));
        assertTrue(json, json.contains("\"count\":3"));
        assertTrue(json, json.contains("\"label\":\"total\""));
    }

    public static class CountBean implements JsonBean {
        @JSONField(ordinal = 1)
        public int count = 3;
        @JSONField(name = "label")
        public String title = "total";
        public String note = "left out";
    }

    /** A folder is deleted with the folders inside it and their files. */
    @Test
    public void folderIsDeletedWithItsNestedFolders() throws Exception {
        File root = Files.createTempDirectory("cache").toFile();
        File nested = new File(root, "a/b");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "f.txt").createNewFile());
        assertTrue(FileUtils3.deletePath(root.getAbsolutePath()));
        assertFalse(root.exists());
    }
}
