/*
 * Prefetches one URL on an executor by streaming the response into a buffer that is discarded. It
 * stops at end of stream, at a cap of about 2 MB, or on cancellation. enqueue marks the task
 * queued and submits it once, and run skips the fetch if the task was cancelled before it started.
 * run then clears both flags, so the same task can be queued again. When a fetch throws, its URL
 * goes into a static list shared by every task, and later fetches of that URL return at once.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class UrlDownloadTask
implements Runnable {
    public String url;
    public int taskId;
    /**
     * Maps the stored url to the address that is actually opened.
     */
    public DiskCache urlResolver;
    private boolean cancelled;
    private boolean queued;
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all instances; this class adds entries on failure and never removes them.
     */
    private static final List<String> failedUrls = new ArrayList<String>();

    private void fetch() {
        // A URL that failed before is skipped without any network call.
        if (failedUrls.contains(this.url)) {
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
        HttpURLConnection httpURLConnection = null;
        try {
            String resolvedUrl = this.urlResolver.resolveUrl(this.url);
            httpURLConnection = (HttpURLConnection) new URL(resolvedUrl).openConnection();
            // Connecting and reading each time out after 5 seconds, and the resulting exception
            // marks the URL as failed.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[8192];
            // Since total starts at -1, reading 2,097,153 bytes brings it to 2,097,152 and ends
            // the loop.
            int total = -1;
            // Reads until the end, about 2 MB, or a cancellation, whichever comes first
            while (true) {
                int n = bufferedInputStream.read(buffer);
                if (n == -1) {
                    break;
                }
                total += n;
                // While the task is not cancelled and under the cap, reading continues; a null
                // ResourcePreloader instance throws here, and the catch treats that as a failed
                // URL.
                if (!this.cancelled) {
                    Objects.requireNonNull(ResourcePreloader.getInstance());
                    if (total < 2097152) {
                        continue;
                    }
                }
                // This point is reached on cancellation or at the cap; the two branches differ
                // only in the message they build.
                if (this.cancelled) {
                    String cancelMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                }
                String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
        }
        catch (Exception exception) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage();
            // Recording the URL stops every later task from retrying it.
            failedUrls.add(this.url);
        }
        finally {
            if (httpURLConnection != null) {
                // Runs on every path, including the early breaks and the exception.
                httpURLConnection.disconnect();
            }
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
        }
    }

    public void enqueue(ExecutorService executorService) {
        // A second call while the task is still queued is ignored, so it is submitted at most once
        // until run clears the flag.
        if (this.queued) {
            return;
        }
        this.queued = true;
        executorService.submit(this);
    }

    public void markCancelled() {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.queued;
        // Cancelling only affects a queued task; the flag is checked before the fetch and after
        // each read.
        if (this.queued) {
            this.cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!this.cancelled) {
            this.fetch();
        }
        // Both flags are cleared after each run, so a cancel that arrived during the run does not
        // carry over and the task can be enqueued again.
        this.queued = false;
        this.cancelled = false;
    }
}
