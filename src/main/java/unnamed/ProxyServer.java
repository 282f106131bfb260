/*
 * Runs one acceptor thread on a loopback ServerSocket with a system-chosen port, and one daemon
 * thread per connection; each connection goes through serve, then respond, and is closed.
 * Concurrent readers of one clip are kept apart by a per-url ReentrantLock in locks: only the
 * holder appends to the clip's .download copy and renames it to the complete copy, after which
 * trim evicts older files. When the socket cannot be opened the class still answers cache lookups,
 * handing back origin urls for clips not yet complete.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The answer videos' cache: a small HTTP proxy on the device's loopback interface and its folder (the app
 * cache's video-cache folder, kept under maxCacheSize). A clip that is not complete is read through the proxy
 * (resolveUrl): it serves what the clip's partial copy (.download) already holds, then fetches the rest from
 * the origin, appending it to that copy while it streams it. A clip fetched to its end becomes the complete
 * copy, beside its index file (.index: the url, length and type). Files are named by the FileNameGenerator.
 */
public class ProxyServer implements DiskCache {
    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    /**
     * Created by computeIfAbsent on the first uncached request for a url, so concurrent requests
     * for one url share one lock.
     */
    private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();
    /**
     * Null when binding failed; resolveUrl then returns origin urls unchanged.
     */
    private ServerSocket serverSocket;

    private ProxyServer(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
        try {
            // Port 0 lets the system pick a free port, with a backlog of 8 pending connections,
            // bound to the loopback interface so only this device can reach it.
            serverSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(this::acceptConnections, "video-cache-proxy");
            // Daemon, so the acceptor never keeps the process alive.
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            // no proxy: clips are played from their origin
            serverSocket = null;
        }
    }

    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public File getCacheFile(String url) {
        // The three files of a url share this generated name and differ only by suffix, which is
        // how trim tells partial copies apart.
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    @Override
    public File getTempFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + ".download");
    }

    public File getIndexFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + ".index");
    }

    /** Local (the complete copy's path), else cached or remote through the proxy (resolveUrl). */
    @Override
    public String getLocalPath(String url) {
        File file = getCacheFile(url);
        return file.isFile() ? file.getAbsolutePath() : resolveUrl(url);
    }

    /** The complete copy's file url, else the clip's url on the proxy (the origin's url when no proxy runs). */
    @Override
    public String resolveUrl(String url) {
        File file = getCacheFile(url);
        if (file.isFile()) {
            return "file://" + file.getAbsolutePath();
        }
        if (serverSocket == null) {
            return url;
        }
        // Uri.encode percent-encodes the ':' and '/' of the origin url, so the whole url is one
        // path segment; serve drops the leading slash and decodes it back.
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort()
                + "/" + Uri.encode(url);
    }

    private void acceptConnections() {
        // Ends when accept throws, which also happens once the socket is closed.
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                // Each client gets its own thread, so a long stream does not hold up the player's
                // further range requests.
                Thread worker = new Thread(() -> serve(socket), "video-cache-proxy-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            String requestLine = readLine(in);
            // -1 means no Range header, which writeHeaders turns into a 200 answer; any value from
            // 0 up gives 206.
            long rangeStart = -1;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.US).startsWith("range: bytes=")) {
                    // Only the start of the range counts: "Range: bytes=500-" and "bytes=500-999"
                    // both give 500, and the answer always runs to the end of the clip.
                    rangeStart = Long.parseLong(header.substring(13, header.indexOf('-')).trim());
                }
            }
            // Takes the request target, drops its leading slash and decodes it, undoing
            // resolveUrl's encoding.
            String url = Uri.decode(requestLine.split(" ")[1].substring(1));
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            respond(url, rangeStart, out);
            // The buffered bytes must be flushed before try-with-resources closes the socket, or
            // the tail of the answer is lost.
            out.flush();
        } catch (Exception e) {
            // the reader went away or the origin failed: what the partial copy holds stays
        }
    }

    private void respond(String url, long rangeStart, OutputStream out) throws Exception {
        // Where the reader wants to start: 0 without a range.
        long offset = Math.max(rangeStart, 0);
        File cacheFile = getCacheFile(url);
        if (cacheFile.isFile()) {
            // Marks the copy as most recently used for trim's ordering.
            cacheFile.setLastModified(System.currentTimeMillis());
            // Without an index file the type is null and no Content-Type header is sent.
            writeHeaders(out, rangeStart, cacheFile.length(), readIndex(url).getProperty("type"));
            copy(cacheFile, offset, cacheFile.length(), out);
            return;
        }
        // one reader at a time fills a clip's partial copy; another one meanwhile reads the origin alone
        ReentrantLock lock = locks.computeIfAbsent(url, key -> new ReentrantLock());
        // Waits at most 5 seconds; a reader that cannot get the lock gets cached -1, so it neither
        // reads nor writes the partial copy and streams straight from the origin.
        boolean locked = lock.tryLock(5, TimeUnit.SECONDS);
        try {
            File tempFile = getTempFile(url);
            long cached = locked ? tempFile.length() : -1;
            // Caching holds only when the reader starts within, or right at the end of, what the
            // partial copy holds. Example: 1000 bytes cached, range from 400: bytes 400 to 999
            // come from the file and the origin is asked from 1000; a range from 3000 asks the
            // origin from 3000 and writes nothing to disk.
            boolean caching = offset <= cached;
            long fetchFrom = caching ? cached : offset;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // A fetch from 0 sends no Range header, so the origin answers with the whole clip.
            if (fetchFrom > 0) {
                connection.setRequestProperty("Range", "bytes=" + fetchFrom + "-");
            }
            try {
                InputStream origin = connection.getInputStream();
                long total = connection.getContentLengthLong();
                // On 206 the clip's full length is the part after '/' in Content-Range, e.g.
                // "bytes 1000-4999/5000" gives 5000; otherwise the body's Content-Length stands,
                // -1 when the origin gives none.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    String contentRange = connection.getHeaderField("Content-Range");
                    total = Long.parseLong(contentRange.substring(contentRange.lastIndexOf('/') + 1));
                } else {
                    // the origin ignored the range: it sends the clip from its start
                    for (long left = fetchFrom, skipped; left > 0; left -= skipped) {
                        // Skips the bytes before fetchFrom so the stream lines up with the wanted
                        // position; a skip that makes no progress ends the request with
                        // EOFException.
                        skipped = origin.skip(left);
                        if (skipped <= 0) {
                            throw new EOFException();
                        }
                    }
                }
                String type = connection.getContentType();
                // Headers go out before any body byte, using the clip's full length so that
                // Content-Length works out as that length minus offset.
                writeHeaders(out, rangeStart, total, type);
                // Sends the cached bytes from offset up to cached first; when offset equals cached
                // nothing comes from disk.
                if (caching && offset < cached) {
                    copy(tempFile, offset, cached, out);
                }
                tempFile.getParentFile().mkdirs();
                // With caching off the stream is null, which try-with-resources skips on close;
                // each origin chunk is written to the partial copy before it goes to the reader.
                try (OutputStream copy = caching ? new FileOutputStream(tempFile, true) : null) {
                    byte[] buffer = new byte[8192];
                    for (int n = origin.read(buffer); n != -1; n = origin.read(buffer)) {
                        if (copy != null) {
                            copy.write(buffer, 0, n);
                        }
                        out.write(buffer, 0, n);
                    }
                }
                // The partial copy becomes complete only when it holds total bytes, or when the
                // origin gave no length and its stream ended; an exception skips this, so the
                // partial copy stays for a later reader to resume.
                if (caching && (total < 0 || tempFile.length() == total)) {
                    complete(url, tempFile, type);
                }
            } finally {
                connection.disconnect();
            }
        } finally {
            // Unlocks only after a successful tryLock, since unlocking a lock not held throws
            // IllegalMonitorStateException.
            if (locked) {
                lock.unlock();
            }
        }
    }

    private void complete(String url, File tempFile, String type) throws IOException {
        File cacheFile = getCacheFile(url);
        // A failed rename leaves the partial copy in place and writes no index.
        if (!tempFile.renameTo(cacheFile)) {
            return;
        }
        Properties index = new Properties();
        index.setProperty("url", url);
        // The length is taken from the renamed file, since total may be -1.
        index.setProperty("length", String.valueOf(cacheFile.length()));
        if (type != null) {
            index.setProperty("type", type);
        }
        try (OutputStream indexOut = new FileOutputStream(getIndexFile(url))) {
            index.store(indexOut, null);
        }
        // The new copy is passed as keep, so the trim it starts never deletes it.
        trim(cacheFile);
    }

    private Properties readIndex(String url) {
        Properties index = new Properties();
        try (InputStream indexIn = new FileInputStream(getIndexFile(url))) {
            index.load(indexIn);
        } catch (IOException e) {
            // no index: the copy is served without its type
        }
        return index;
    }

    /** Deletes the least recently used copies until the folder is under maxCacheSize. */
    private void trim(File keep) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        // Counts every file in the folder, partial copies included, though only complete copies
        // and index files can be deleted, so the folder can stay above maxCacheSize.
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Oldest modification time first; respond touches a complete copy each time it serves it,
        // while an index file keeps the time it was written.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            if (size <= maxCacheSize) {
                break;
            }
            if (!file.equals(keep) && !file.getName().endsWith(".download")) {
                size -= file.length();
                file.delete();
            }
        }
    }

    private static void writeHeaders(OutputStream out, long rangeStart, long total, String type) throws IOException {
        long offset = Math.max(rangeStart, 0);
        // A range request gets 206 even when no length is known, in which case no Content-Range
        // goes out.
        StringBuilder headers = new StringBuilder(rangeStart >= 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        if (type != null) {
            headers.append("Content-Type: ").append(type).append("\r\n");
        }
        if (total >= 0) {
            // Example: total 5000, rangeStart 1000 gives Content-Length 4000 and Content-Range
            // bytes 1000-4999/5000.
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (rangeStart >= 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        // Connection: close matches serve, which answers one request per socket and then closes
        // it.
        headers.append("Accept-Ranges: bytes\r\nConnection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void copy(File file, long from, long to, OutputStream out) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            for (long left = to - from; left > 0; ) {
                // Reads no more than is still wanted, so copying stops at the end position even in
                // a longer file; a file that ends before it raises EOFException.
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n == -1) {
                    throw new EOFException();
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        // Reads byte by byte, each byte taken as one char; end of stream returns what was read, so
        // a client that closes early yields an empty line that ends serve's header loop.
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public static class Builder {
        private final Context context;
        /**
         * No default: left unset, every cache file lookup fails with NullPointerException.
         */
        private FileNameGenerator fileNameGenerator;
        /**
         * 0 when never set, in which case each trim deletes every complete copy and index file
         * except the new copy.
         */
        private long maxCacheSize;

        public Builder(Context context) {
            // Keeps the application context when there is one, so the server holds no activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long size) {
            this.maxCacheSize = size;
            return this;
        }

        public ProxyServer build() {
            return new ProxyServer(this);
        }
    }
}
