/*
 * Tests the MessageDispatcher singleton: a completed download's snapshot reaches the listener
 * synchronously inside dispatch, while warn snapshots of one task go through a thread pool and
 * must still arrive in the order they were sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Download messages: a completed download goes straight to the listener, the rest through the flow pool in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDispatcherTest {

    /**
     * The dispatcher is shared between tests, so its listener is cleared to keep one test's list
     * from receiving another test's messages.
     */
    @After
    public void tearDown() {
        MessageDispatcher.getInstance().setListener(null);
    }

    @Test
    public void completedSnapshotIsHandedOnAtOnce() {
        List<MessageSnapshot> got = new ArrayList<>();
        MessageDispatcher.getInstance().setListener(got::add);
        MessageSnapshot done = MessageSnapshotTaker.catchCanReusedOldFile(7, new File("done.apk"), true);
        MessageDispatcher.getInstance().dispatch(done);
        // Nothing waits before this check, so the completed message must have been delivered on
        // the calling thread.
        assertEquals(Collections.singletonList(done), got);
    }

    @Test
    public void messagesOfOneTaskKeepTheirOrderThroughThePool() throws Exception {
        List<MessageSnapshot> got = Collections.synchronizedList(new ArrayList<>());
        // All 20 messages belong to task id 3, so the latch counts each delivery and the equality
        // below fails on any reordering within that task.
        CountDownLatch all = new CountDownLatch(20);
        MessageDispatcher.getInstance().setListener(s -> {
            got.add(s);
            all.countDown();
        });
        List<MessageSnapshot> sent = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            MessageSnapshot s = MessageSnapshotTaker.catchWarn(3, i, 100, false);
            sent.add(s);
            MessageDispatcher.getInstance().dispatch(s);
        }
        assertTrue(all.await(5, TimeUnit.SECONDS));
        assertEquals(sent, got);
    }
}
