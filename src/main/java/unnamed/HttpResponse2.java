package unnamed;

import android.os.SystemClock;

import com.android.volley.Request;

/** What a blocking request of RequestClient came to: whether Volley delivered its answer before the request's time ran out. */
public class HttpResponse2 {
    public final boolean delivered;

    private HttpResponse2(boolean delivered) {
        this.delivered = delivered;
    }

    /** Waits until the request's answer is delivered, the request is cancelled or its timeout has passed. */
    public static HttpResponse2 awaitResponse(Request<?> request) throws InterruptedException {
        long end = SystemClock.elapsedRealtime() + request.getTimeoutMs();
        while (!request.hasHadResponseDelivered() && !request.isCanceled() && SystemClock.elapsedRealtime() < end) {
            Thread.sleep(10);
        }
        return new HttpResponse2(request.hasHadResponseDelivered());
    }
}
