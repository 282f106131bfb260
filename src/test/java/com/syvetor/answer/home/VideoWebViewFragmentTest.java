/*
 * Puts the quiz page fragment, fetched from ARouter by its route, into a started MainActivity and
 * drives its web view's JS bridge by reflection, the way the page's script would call it. One test
 * checks that videoInit is accepted and kept until the page finishes loading, and another that
 * finishing the load stops inside the option views' colour parsing. A third checks that videoInit
 * preloads the first 2 MB of a clip from a local HTTP server into the proxy's cache, that a repeat
 * preload fetches nothing, and that reading the clip through the proxy completes the cached copy
 * with one ranged request.
 */
package com.syvetor.answer.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.R;
import com.syvetor.answer.view.SelectionStrokeTextView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProxyCacheManager;
import unnamed.ProxyServer;
import unnamed.ResourcePreloader;
import unnamed.VideoAdManager;

/**
 * The quiz page (route /Answer/AnswerMainFragment) in the main screen, as the business service hands it
 * over: its layout's VideoQuanWebView registers the JS bridge, and the page's videoInit reaches the
 * container, which adds the quiz player once the page has loaded and preloads the first clip into the
 * answer videos' cache through its proxy (clips served from this machine's loopback interface).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebViewFragmentTest {
    /**
     * One exam and gameType 2, which the ad manager reports back once videoInit has been handled.
     */
    private static final String VIDEO_INIT = "{\"height\":300,\"gameType\":2,"
            + "\"examGroupInfo\":{\"exams\":[{\"examId\":7,\"playUrl\":\"v7\"}]}}";

    private VideoQuanWebView container;
    private WebView webView;
    private HttpServer server;

    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
        // what the main screen's fragment callback does with the page (MainActivity.onCreate)
        int containerId = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).getId();
        // commitNow runs the transaction synchronously, so the fragment's view exists when
        // getView() is read on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(containerId, page).commitNow();
        container = (VideoQuanWebView) page.getView();
        webView = container.getWebView();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Fetches the object registered as "_dsbridge" and invokes its call(method, args) by
     * reflection, with the data wrapped as {"data":...}. It then idles the main looper so that
     * work the handler posted has run, and returns the JSON string the call answered with.
     */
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
        // Code 0 in the returned JSON is what the bridge answers for a handled call, here even
        // before any videoInit.
        assertEquals(0, new JSONObject(call("getContainerSize", "{}")).getInt("code"));

        assertEquals(0, new JSONObject(call("videoInit", VIDEO_INIT)).getInt("code"));
        assertEquals(Integer.valueOf(2), VideoAdManager.getInstance().getGameType());
        // the page has not loaded yet: no player in the video container
        ViewGroup videoContainer = container.findViewById(R.id.container_fl);
        // videoInit alone only stores the data; the player is added after onPageFinished.
        assertEquals(0, videoContainer.getChildCount());
    }

    @Test
    public void playerStopsAtTheOptionViewsHiddenColours() throws Exception {
        call("videoInit", VIDEO_INIT);
        try {
            // Simulates the page finishing its load, which makes the container add the quiz player
            // for the stored videoInit.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
            fail("the option view's colours are hidden strings");
        } catch (RuntimeException e) {
            // AnswerVideoView inflates its option views: SelectionStrokeTextView parses its colours from
            // hidden (empty) strings
            Throwable cause = e;
            // The failure can arrive wrapped, so the chain is walked to its innermost cause before
            // its type and frames are checked.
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
        // The failed inflation leaves the video container empty.
        assertEquals(0, videoContainer.getChildCount());
    }

    @Test
    public void videoInitPreloadsTheFirstClipIntoTheCacheThroughTheProxy() throws Exception {
        // 16 MB of seeded random bytes, far beyond the 2 MB preload, so a short or misplaced
        // prefix shows up as a mismatch.
        byte[] clip = new byte[16 * 1024 * 1024];
        new Random(7).nextBytes(clip);
        List<String> ranges = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port on the loopback address; the cached thread pool
        // lets the proxy's requests overlap.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/clip.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf keeps a request with no Range header as "null", so every request is
            // counted.
            ranges.add(String.valueOf(range));
            // A header such as "bytes=2097152-" gives 2097152: substring(6) skips "bytes=" and
            // stops at the dash, and any end offset in the header is ignored.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (clip.length - 1) + "/" + clip.length);
            }
            // A ranged request gets 206 with the bytes from its start to the end, and a plain one
            // gets 200 with the whole clip.
            exchange.sendResponseHeaders(range == null ? 200 : 206, clip.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(clip, from, clip.length - from);
            } catch (IOException e) {
                // the proxy stopped reading
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/clip.mp4";
        ProxyServer proxy = ProxyCacheManager.getProxy(context());

        call("videoInit", "{\"examGroupInfo\":{\"exams\":[{\"examId\":7,\"playUrl\":\"" + url + "\"}]}}");
        drainPreloader();
        // After a preload the clip is incomplete, so its bytes sit in the temp file; the cache
        // file exists only once the whole clip has been written.
        File partial = proxy.getCacheFile(url).isFile() ? proxy.getCacheFile(url) : proxy.getTempFile(url);
        // copyOf cuts the file to 2 MB, or pads a shorter one with zeros, which would not match
        // the random clip.
        byte[] preloaded = Arrays.copyOf(Files.readAllBytes(partial.toPath()), 2 * 1024 * 1024);
        assertArrayEquals(Arrays.copyOf(clip, preloaded.length), preloaded);

        // the first 2 MB stand in the cache: a second preload fetches nothing
        ResourcePreloader.getInstance().preload(url, 7);
        drainPreloader();
        // Still one request, so the second preload was answered from the 2 MB already cached.
        assertEquals(1, ranges.size());

        // read to its end through the proxy, the clip becomes the cached copy; the origin only sent the rest
        String proxied = ResourcePreloader.getInstance().getLocalPath(url);
        assertArrayEquals(clip, readAll(proxied));
        // Polls for up to 5 s, because the proxy may finish writing the cache file after the
        // reader has its last byte.
        for (long end = System.currentTimeMillis() + 5000; !ProxyCacheManager.isUrlCached(context(), url)
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(ProxyCacheManager.isUrlCached(context(), url));
        // Once the clip is cached, the local path switches from the proxy URL to the cache file
        // itself.
        assertEquals(proxy.getCacheFile(url).getAbsolutePath(), ResourcePreloader.getInstance().getLocalPath(url));
        assertArrayEquals(clip, Files.readAllBytes(proxy.getCacheFile(url).toPath()));
        assertEquals(2, ranges.size());
        // The second request starts at or after 2 MB, so the origin never resent the preloaded
        // prefix.
        assertTrue(Integer.parseInt(ranges.get(1).substring(6, ranges.get(1).indexOf('-'))) >= 2 * 1024 * 1024);
    }

    /** A clip's cache file is named after its path, without the query (which may hold a dot or a slash). */
    @Test
    public void clipsWhoseUrlsCarryAQueryAreCachedApart() {
        // Two different paths carrying the same query must map to different files.
        ProxyServer proxy = ProxyCacheManager.getProxy(context());
        assertNotEquals(proxy.getCacheFile("http://localhost/a.mp4?v=1.2"),
                proxy.getCacheFile("http://localhost/b.mp4?v=1.2"));
    }

    private Context context() {
        return container.getContext();
    }

    private static byte[] readAll(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits for the preloader's queued preloads and downloads. */
    private static void drainPreloader() throws Exception {
        // For each executor, submits an empty task and waits up to 10 s for it. The wait ends once
        // the executor has reached that task, and a timeout throws and fails the test.
        for (String name : new String[] {"preloadExecutor", "downloadExecutor"}) {
            Field field = ResourcePreloader.class.getDeclaredField(name);
            field.setAccessible(true);
            ((ExecutorService) field.get(ResourcePreloader.getInstance())).submit(() -> { }).get(10, TimeUnit.SECONDS);
        }
    }
}
