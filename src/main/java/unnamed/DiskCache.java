package unnamed;

import java.io.File;

/** The answer videos' file cache as the preloader and its download tasks use it (ProxyServer). */
public interface DiskCache {
    File getCacheFile(String url);

    File getTempFile(String url);

    String getLocalPath(String url);

    String resolveUrl(String url);
}
