package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.AuthTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Alipay service as ComponentRegistry makes it (new instance, setApplication): a pay answers its
 * callback "not paid" (the Alipay SDK's class is a hidden name, so the code's "no Alipay SDK" branch, 501).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayManagerTest {

    @Test
    public void alipayPayAnswersNotPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PaymentAuthenticator alipay = AlipayManager.class.newInstance();
        alipay.setApplication(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<String> results = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch answered = new CountDownLatch(1);
        alipay.pay(activity, "order-info", "order-1", new PayCallback() {
            @Override
            public void onSuccess() {
                results.add("paid");
                answered.countDown();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                results.add("error " + errorCode);
                answered.countDown();
            }
        });

        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("error 501"), results);
    }

    /** Alipay's auth answer as its SDK gives it (here: signed in cancelled, no extras) is read by the result parser. */
    @Test
    public void authAnswerWithoutExtrasIsRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigParser answer = new AdConfigParser(new AuthTask(activity).authV2("auth-info", true), true);
        assertNull(answer.getQuery());
    }
}
