/*
 * Configures the Universal Image Loader singleton with an unlimited disk cache and a custom
 * downloader, then makes sure the cache directory exists through FileUtils3. Cached file names are
 * the library's MD5 hash of the URI plus a decoded suffix, and the last path segment is added when
 * it carries an extension. The downloader returns null instead of throwing when a read fails. One
 * shared DisplayImageOptions instance with memory and disk caching is handed out by getConfig.
 * Each method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CacheInitializer {

    /**
     * Built once when the class loads, so every caller of getConfig shares the same options with
     * both memory and disk caching turned on.
     */
    private static final DisplayImageOptions config = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Call this before any ImageLoader display or load call, because the library's singleton must
     * be configured through init first.
     */
    public static void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(new File(((StorageConstants.StoragePaths) null).cacheDir), null, new Md5FileNameGenerator() {
                            @Override
                            public String generate(String imageUri) {
                                long startTime = System.currentTimeMillis();
                                // A null or empty URI returns the decoded string at once, so
                                // super.generate and Uri.parse never receive it.
                                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                                    // Empty URI
                                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    long executionTime = System.currentTimeMillis() - startTime;
                                    // The elapsed milliseconds are printed only when they exceed
                                    // this constant, and the same check follows every timed step
                                    // in the class.
                                    if (executionTime > 1703748012197L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return result;
                                }
                                Uri uri = Uri.parse(imageUri);
                                // getLastPathSegment returns null when the URI has no path
                                // segments, for example a bare host, and that case falls through
                                // to the hash-only name.
                                String lastPathSegment = uri.getLastPathSegment();
                                if (lastPathSegment != null) {
                                    String extension = FileUtils3.getExtension(lastPathSegment);
                                    // A result equal to the whole segment is treated the same as
                                    // having no extension, so the segment is not added.
                                    if (extension != null && !extension.equals(lastPathSegment)) {
                                        // File has extension, include it
                                        String result = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                                        long executionTime = System.currentTimeMillis() - startTime;
                                        if (executionTime > 1703748012197L) {
                                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return result;
                                    }
                                }
                                // No usable extension or no path segment
                                String result = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                long executionTime = System.currentTimeMillis() - startTime;
                                if (executionTime > 1703748012197L) {
                                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        }))
                        .imageDownloader(new BaseImageDownloader(context) {
                            @Override
                            public InputStream getStream(String url, Object extra) throws IOException {
                                long startTime = System.currentTimeMillis();
                                try {
                                    // BaseImageDownloader chooses how to open the stream from the
                                    // URI scheme, and this override only adds timing and error
                                    // handling.
                                    InputStream result = super.getStream(url, extra);
                                    long executionTime = System.currentTimeMillis() - startTime;
                                    if (executionTime > 1703748012197L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return result;
                                } catch (IOException e) {
                                    long executionTime = System.currentTimeMillis() - startTime;
                                    if (executionTime > 1703748012197L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // The IOException is swallowed and null is returned, so the
                                    // loader receives a null stream rather than an exception.
                                    return null;
                                }
                            }
                        })
                        .build()
        );

        // The cache directory is created only after the loader has been configured with it.
        FileUtils3.createDirectoryWithMarker(((StorageConstants.StoragePaths) null).cacheDir);

        long executionTime = System.currentTimeMillis() - startTime;
        // This threshold is one higher than the one used by the other timing checks.
        if (executionTime > 1703748012198L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        // The result is true only if both permissions, named by decoded strings, are granted to
        // the context from AppContext, and && skips the second check when the first is denied.
        boolean result = ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748012198L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static DisplayImageOptions getConfig() {
        long startTime = System.currentTimeMillis();
        // Each call returns the same shared instance and never builds a new one.
        DisplayImageOptions result = config;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748012197L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
