/*
 * Keeps one lazily built caching proxy shared through static methods, with a 512 MiB cache cap and
 * file names taken from the URL's last path segment. isUrlCached and isCacheDirReady call getProxy
 * first, so the proxy exists before its cache files or directory are inspected.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ProxyCacheManager {

    /**
     * Built on the first getProxy call. Later calls return it and ignore their context argument.
     */
    private static ProxyServer proxy;

    private ProxyCacheManager() {
    }

    public static ProxyServer getProxy(Context context) {
        if (proxy == null) {
            proxy = createProxy(context);
        }
        return proxy;
    }

    public static boolean isUrlCached(Context context, String url) {
        getProxy(context);
        File dataFile = proxy.getCacheFile(url);
        File indexFile = proxy.getIndexFile(url);
        // A URL counts as cached only when both the data file and its index file exist.
        return FileUtils3.fileExists(dataFile.getAbsolutePath()) && FileUtils3.fileExists(indexFile.getAbsolutePath());
    }

    public static boolean isCacheDirReady(Context context) {
        getProxy(context);
        return FileUtils5.isDirectoryUsable(proxy.getCacheDir());
    }

    private static ProxyServer createProxy(Context context) {
        // 512L * 1024 * 1024 is 536,870,912 bytes, and the long literal keeps the product in long
        // arithmetic.
        return new ProxyServer.Builder(context).fileNameGenerator(new UrlFileNameGenerator()).maxCacheSize(512L * 1024 * 1024).build();
    }

    public static class UrlFileNameGenerator implements FileNameGenerator {

        private static final int MAX_LENGTH = 4;

        private String extractBaseName(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            int queryIndex = url.lastIndexOf('?');
            String baseName = "";
            try {
                if (queryIndex != -1) {
                    url = url.substring(0, queryIndex);
                    dotIndex = url.lastIndexOf('.');
                    slashIndex = url.lastIndexOf('/');
                }
                if (dotIndex != -1 && dotIndex > slashIndex) {
                    baseName = url.substring(slashIndex + 1, dotIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return baseName;
        }

        private String extractExtension(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            int queryIndex = url.lastIndexOf('?');
            String extension = "";
            try {
                if (queryIndex != -1) {
                    url = url.substring(0, queryIndex);
                    dotIndex = url.lastIndexOf('.');
                    slashIndex = url.lastIndexOf('/');
                }
                if (dotIndex != -1 && dotIndex > slashIndex) {
                    extension = url.substring(dotIndex + 1, url.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extension;
        }

        @Override
        public String generate(String url) {
            String extension = extractExtension(url);
            String baseName = extractBaseName(url);
            // Without an extension only the base name is returned, so a URL with no dot in its
            // last segment yields an empty name.
            return !TextUtils.isEmpty(extension) ? baseName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension : baseName;
        }
    }
}
