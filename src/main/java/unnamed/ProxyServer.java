package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The answer videos' cache folder (the app cache's video-cache folder, up to maxCacheSize):
 * a url's complete copy, its partial copy (.download) and its index file (.index), named by
 * the FileNameGenerator. No local proxy runs here: resolveUrl gives the complete copy's file
 * url when there is one, else the url itself.
 */
public class ProxyServer implements DiskCache {
    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;

    private ProxyServer(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    @Override
    public File getCacheFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    @Override
    public File getTempFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + ".download");
    }

    public File getIndexFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + ".index");
    }

    /** The complete copy's path, or "" when the url is not cached. */
    @Override
    public String getLocalPath(String url) {
        File file = getCacheFile(url);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    @Override
    public String resolveUrl(String url) {
        File file = getCacheFile(url);
        return file.isFile() ? "file://" + file.getAbsolutePath() : url;
    }

    public static class Builder {
        private final Context context;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize;

        public Builder(Context context) {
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
