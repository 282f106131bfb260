/*
 * Supplies cache and data files under a subfolder of the external cache directory, or of the
 * internal one when getExternalCacheDir returns null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCacheFactory extends FileCacheBase {



    @Override
    public File getCacheFile(CacheKey cacheKey)  {
        File dir = cacheDirectory();

        // Each call empties the whole folder and recreates it before returning a file named by a
        // fixed prefix plus the key, so no earlier file survives there.
        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        dir.mkdirs();

        return new File(dir, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) +cacheKey.getKey());
    }

    private File cacheDirectory() {
        Context ctx = AppContext.getContext();
        File dir = ctx.getExternalCacheDir();
        if (dir == null) dir = ctx.getCacheDir();
        return new File(dir, StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }


    @Override
    public File getDataFile(CacheKey key) {

        File dir = cacheDirectory();
        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        dir.mkdirs();

        return new File(dir, StringDecoder.decode(

                new byte[]{}, new byte[]{}) +key.getKey());
    }
}
