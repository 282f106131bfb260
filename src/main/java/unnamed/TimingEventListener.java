/*
 * Gives every OkHttp call its own listener and relays that call's lifecycle events to static
 * TaskRegistry methods, keyed by the request URL. The factory from get() builds a fresh listener
 * for each Call, so the url field belongs to a single call. callStart is the first event OkHttp
 * reports for a call, and it fills url before any other hook reads it. Most later hooks call super
 * and then one TaskRegistry method. connectFailed, connectionAcquired and connectionReleased only
 * forward to super.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp event listener that integrates with TaskRegistry for request lifecycle hooks.
 */
public class TimingEventListener extends EventListener {

    /**
     * The full request URL, set in callStart and passed to every TaskRegistry call. It is null
     * until callStart runs, and it is not shared between calls because each Call gets its own
     * listener.
     */
    private String url;

    /**
     * Returns a factory that produces event listeners which interact with TaskRegistry.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        // OkHttp calls create once per Call. Returning a new TimingEventListener each time keeps
        // the mutable url field from mixing data between concurrent calls.
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1703748012198L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    // ---------------------------
    // Lifecycle hooks + TaskRegistry calls
    // ---------------------------

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        // The base EventListener methods do nothing, so each super call here and below only keeps
        // the override chain intact.
        super.callEnd(call);
        // callEnd and callFailed are the two terminal events, and OkHttp reports one or the other
        // for a call. Each leads to a different TaskRegistry method: resumeTask here, restartTask
        // on failure.
        TaskRegistry.resumeTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // Reached instead of callEnd when the call ends with an IOException. The exception itself
        // is not passed to TaskRegistry, only the URL.
        TaskRegistry.restartTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // Captures the URL string from the call's original request. Every later hook for this call
        // reuses it, so a redirect does not change the key sent to TaskRegistry.
        url = call.request().url().toString();
        // haltTask is the first TaskRegistry call made for a URL on each call.
        TaskRegistry.haltTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                           Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // OkHttp can attempt several routes, so connectStart and connectEnd may fire more than
        // once per call. Each attempt triggers resetTask here and, on success, retryTask.
        TaskRegistry.retryTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        // A failed connection attempt is only forwarded to super and reaches no TaskRegistry
        // method.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Runs once per connection attempt. It is skipped entirely when the call reuses a pooled
        // connection.
        TaskRegistry.resetTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Connection acquire and release events are only forwarded and reach no TaskRegistry
        // method.
        super.connectionAcquired(call, connection);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // The DNS hooks run only when a new connection needs a lookup. A call served by a pooled
        // connection produces neither flushTask nor disposeTask.
        TaskRegistry.disposeTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TaskRegistry.flushTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // The request body hooks fire only for requests that carry a body, such as a POST. A GET
        // produces neither skipTask nor reloadTask.
        TaskRegistry.reloadTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TaskRegistry.skipTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The header hooks run for every request that reaches the network. Each sends cancelTask
        // on start and startTask on end.
        TaskRegistry.startTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TaskRegistry.cancelTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // responseBodyEnd fires after the body has been fully read. If the caller never consumes
        // the body, only finishTask is sent.
        TaskRegistry.pauseTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TaskRegistry.finishTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The response header hooks send releaseTask on start and closeTask on end.
        TaskRegistry.closeTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TaskRegistry.releaseTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // The secure connect hooks fire only while a TLS handshake is set up for a new HTTPS
        // connection. They send updateTask on start and refreshTask on end.
        TaskRegistry.refreshTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TaskRegistry.updateTask(url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1703748012199L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
