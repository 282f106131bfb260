package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app purchase service as the app finds it: the main screen starts the SDK, whose preInit has
 * ClassMapRegistrar register InnerBuyServiceImpl in ComponentRegistry. Its server's path is a hidden
 * string, so no answer comes: membership is none, and a purchase ends in the error callback. An order the
 * server did hand out goes to the registered pay service of its kind, whose stand-in answers "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    private Activity openMainScreen() {
        // what the first screen's callback runs (AppForegroundMonitor, registered on the process's first Application)
        AppInitializer.getInstance().enableDataCollection();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void awaitResults(int count) throws InterruptedException {
        // the requests run on Volley's threads; their answers come back on the main thread
        for (int i = 0; i < 50 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    @Test
    public void membershipOfTheRegisteredServiceIsNone() throws Exception {
        openMainScreen();
        InnerBuyConstants innerBuy = ComponentRegistry.get(InnerBuyConstants.class);
        assertTrue(innerBuy instanceof InnerBuyServiceImpl);

        innerBuy.queryMembership(info -> results.add("expires " + info.getExpireTime() + " payload '" + info.getPayload() + "'"));
        awaitResults(1);
        assertEquals(List.of("expires 0 payload ''"), results);
    }

    @Test
    public void purchaseWithoutTheServerEndsInTheErrorCallback() throws Exception {
        Activity main = openMainScreen();
        FunctionInnerBuy.CommodityBean product = new FunctionInnerBuy.CommodityBean();
        product.setProductId("vip-month");
        ComponentRegistry.get(InnerBuyConstants.class).purchase(main, 2, product,
                paid -> results.add("paid " + paid.getOrderId()),
                error -> results.add("error"));
        awaitResults(1);
        assertEquals(List.of("error"), results);
    }

    @Test
    public void unknownPayPlatformIsRefusedAtOnce() {
        Activity main = openMainScreen();
        ComponentRegistry.get(InnerBuyConstants.class).purchase(main, 3, new FunctionInnerBuy.CommodityBean(),
                paid -> results.add("paid"),
                error -> results.add("error " + error.getCode()));
        assertEquals(List.of("error -1"), results);
    }

    @Test
    public void anOrderGoesToTheRegisteredPayServiceOfItsKindWhichAnswersNotPaid() throws Exception {
        Activity main = openMainScreen();
        InnerBuyManager manager = new InnerBuyManager(RuntimeEnvironment.getApplication());
        ResultCallback<FunctionInnerBuy.PayResult> paid = result -> results.add("paid " + result.getOrderId());
        ErrorCallback failed = error -> results.add("error " + error.getCode());

        // the order's answer stores the membership state under the manager's store and keys, hidden strings that
        // are empty in this build and so shared with other parts of the SDK: the test puts back what was there
        MMKV store = MmkvHelper.getMmkv("");
        String before = store.decodeString("");
        try {
            // WeChat (1): WxPayHandler finds no WeChat; Alipay (2): AlipayManager finds no Alipay SDK
            new PurchaseCallback(manager, failed, 1, paid, main).onResponse(new JSONObject());
            assertEquals(List.of("error 2"), results);
            new PurchaseCallback(manager, failed, 2, paid, main).onResponse(new JSONObject());
            awaitResults(2);
            assertEquals(List.of("error 2", "error 501"), results);
        } finally {
            store.remove("");
            if (before != null) {
                store.encode("", before);
            }
        }
    }
}
