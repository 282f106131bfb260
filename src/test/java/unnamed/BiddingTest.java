package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The networks' server-to-server bids, sent in a bidding loader's load turn before the network's own request
 * (AbstractCsjBiddingLoader, RewardVideoAdController2, KuaishouBiddingAd). The loader is made by the network's creator
 * (NetworkLoadersTest.load); the program writes no loader's bid type (AdLoader's bidType / reportAdLoadedFor and
 * isBidding have no writer), so the creator's loader is given the server-bid type here as the position would give it.
 * The bid servers' hosts are hidden strings (empty), so Volley refuses the request and the loader gives its turn up
 * with the bid's failure (510) instead of asking the network for the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    private final List<String> events = new ArrayList<>();

    /** The network's creator, its loader set to bid on the server first: CSJ and Kuaishou by bid type 3
     *  (canBid), GDT by its load state 5 (CODE_BIDDING) with the config's bid type 1. */
    private static AdLoaderCreator serverBid(AdLoaderCreator creator) {
        return (context, sdk, item, listener, slot, scene) -> {
            AdLoader loader = creator.createAdLoader(context, sdk, item, listener, slot, scene);
            loader.isBidding = true;
            set(loader, "bidType", 3);
            set(loader, "reportAdLoadedFor", RewardVideoAdController2.StatusCode.CODE_BIDDING);
            return loader;
        };
    }

    private static void set(AdLoader loader, String name, int value) {
        try {
            Field field = AdLoader.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(loader, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The bid request runs on Volley's threads; its answer comes back on the main thread. */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** The loader gave its turn up with the bid's failure (510 and Volley's refusal of the empty host), and no ad was
     *  asked of the network. */
    private void assertBidFailed(AdLoader loader) {
        assertEquals(events.toString(), 1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed 510") && events.get(0).contains("Bad URL"));
        assertFalse(loader.isLoaded());
    }

    @Test
    public void csjBidFailureGivesTheTurnUp() throws InterruptedException {
        AdLoader loader = NetworkLoadersTest.load(serverBid(new DefaultAdLoaderFactory()), new SdkAdapterImpl(), 2, "csj-bid-1", new AdSlotState(), events);
        awaitAnswer();
        assertTrue(loader instanceof RewardVideoAdController);
        assertBidFailed(loader);
    }

    /** A CSJ loader that the chain starts as a bidder (startAd) before any bid of its came back goes on to load. */
    @Test
    public void csjLoaderStartedBeforeAnyBidLoads() throws InterruptedException {
        AdLoaderCreator startedByTheChain = (context, sdk, item, listener, slot, scene) -> {
            AdLoader loader = serverBid(new DefaultAdLoaderFactory()).createAdLoader(context, sdk, item, listener, slot, scene);
            ((BiddingAdLoader) loader).startAd();
            return loader;
        };
        AdLoader loader = NetworkLoadersTest.load(startedByTheChain, new SdkAdapterImpl(), 5, "csj-bid-5", new AdSlotState(), events);
        awaitAnswer();
        assertTrue(loader instanceof AbstractCsjBiddingLoader);
        assertEquals("loaded", events.get(0));
    }

    @Test
    public void gdtBidFailureGivesTheTurnUp() throws InterruptedException {
        AdLoader loader = NetworkLoadersTest.load(serverBid(new AdLoaderFactory7()), new GdtSdkManager(), 12, "gdt-bid-1", new AdSlotState(), events);
        awaitAnswer();
        assertTrue(loader instanceof RewardVideoAdapter2);
        assertBidFailed(loader);
    }

    @Test
    public void kuaishouBidFailureGivesTheTurnUp() throws InterruptedException {
        AdLoader loader = NetworkLoadersTest.load(serverBid(new AdLoaderFactoryImpl()), new AdSdkAdapter(), 1, "4000003", new AdSlotState(), events);
        awaitAnswer();
        assertTrue(loader instanceof RewardVideoAdapter);
        assertBidFailed(loader);
    }

    /** A bidding loader told it won with no loader to measure against (AdLoadManager clears the floor loader, and
     *  notifies the bid's winner below the position's floor price) prices its win just under its own price: the config's
     *  markup over no rival counts its own price (BiddingAdLoader.computeBidPrice). GDT's reward video bids by the
     *  config's bid type 1. */
    @Test
    public void bidWonWithoutRivalIsPricedJustUnderItsOwnPrice() {
        AdLoader loader = NetworkLoadersTest.load(new AdLoaderFactory7(), new GdtSdkManager(), 12, "gdt-bid-2", new AdSlotState(), events);
        loader.setEcpm(10.0);
        loader.notifyBidResult(loader);
        int price = ((BiddingAdLoader) loader).adjustedPrice;
        assertTrue(String.valueOf(price), price >= 994 && price < 1000);
        assertEquals(4, loader.getStatus());
    }
}
