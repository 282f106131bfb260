package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

/** Rules that the ad SDK's jobs rest on: the order of equal prices, the strategies handed on, the high-eCPM pool's
 *  events, the show counts and the log filter. */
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
}
