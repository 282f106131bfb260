/*
 * Resolves files inside a named subdirectory of the app's cache, using external cache storage when
 * it is available and internal cache otherwise. getCacheFile and getDataFile both build a file
 * name from the entry's key and schedule a background sweep of that directory. They then create
 * the directory and return the file for that name. The sweep runs asynchronously, so it may still
 * be deleting sibling files after the returned file is in use.
 */
package unnamed;

import java.io.File;

public class DiskFileCache extends FileCacheBase {

    private final String dirName;

    public DiskFileCache(String dirName) {
        this.dirName = dirName;
    }

    public static File getCacheDir2(String path) {
        // getExternalCacheDir can return null when external storage is unavailable, which is why
        // internal cache is the fallback.
        File cacheDir = AppUtils4.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppUtils4.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), path);
    }


    public static String toCacheDirName(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    /**
     * Returns at once; the delete loop runs later on TaskExecutor3. It removes every plain file
     * except the one named exclude and leaves subdirectories untouched.
     */
    private File prepareCacheDir(String exclude) {
        File cacheDir = getCacheDir2(dirName);
        TaskExecutor3.getInstance().execute(() -> {
            // 清理目录下除 exclude 以外的文件
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!f.isDirectory() && !f.getName().equals(exclude)) {
                        f.delete();
                    }
                }
            }
        });
        return cacheDir;
    }

    @Override
    public File getCacheFile(CacheKey dataObj) {
        File file = prepareCacheDir(toCacheDirName(dataObj.getKey()));
        file.mkdirs();
        return new File(file, toCacheDirName(dataObj.getKey()));
    }

    public static String toCacheFileName(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    @Override
    public File getDataFile(CacheKey dataObj) {
        File file = prepareCacheDir(toCacheFileName(dataObj.getKey()));
        file.mkdirs();

        return new File(file, toCacheFileName(dataObj.getKey()));
    }



}
