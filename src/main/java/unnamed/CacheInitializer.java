package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CacheInitializer {

    private static final CacheConfig config = new CacheConfig.CacheConfigBuilder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoader.getInstance().init(
                new ImageRequest.ImageRequestBuilder(context)
                        .diskCache(new DiskCache2(new File(((StorageConstants.StoragePaths) null).cacheDir), null, new FileNameGenerator() {
                            @Override
                            public String generate(String imageUri) {
                                long startTime = System.currentTimeMillis();
                                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                                    // Empty URI
                                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    long executionTime = System.currentTimeMillis() - startTime;
                                    if (executionTime > 1703748012197L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return result;
                                }
                                Uri uri = Uri.parse(imageUri);
                                String lastPathSegment = uri.getLastPathSegment();
                                if (lastPathSegment != null) {
                                    String extension = FileUtils3.getExtension(lastPathSegment);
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
                        .streamFetcher(new StreamFetcher(context) {
                            @Override
                            public InputStream getStream(String url, Object extra) throws IOException {
                                long startTime = System.currentTimeMillis();
                                try {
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
                                    return null;
                                }
                            }
                        })
                        .build()
        );

        FileUtils3.createDirectoryWithMarker(((StorageConstants.StoragePaths) null).cacheDir);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748012198L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean result = ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748012198L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CacheConfig getConfig() {
        long startTime = System.currentTimeMillis();
        CacheConfig result = config;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703748012197L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
