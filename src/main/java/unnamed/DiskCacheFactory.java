package unnamed;

import android.content.Context;

import java.io.File;

public class DiskCacheFactory extends FileCacheBase {



    @Override
    public File getFile(CacheKey2 cacheKey)  {
        File dir = cacheDirectory();

        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        dir.mkdirs();

        return new File(dir, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) +cacheKey.getKey());
    }

    private File cacheDirectory() {
        Context ctx = AppContextHolder.getInstance().getContext();
        File dir = ctx.getExternalCacheDir();
        if (dir == null) dir = ctx.getCacheDir();
        return new File(dir, StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }


    @Override
    public File getFileForKey(CacheKey2 key) {

        File dir = cacheDirectory();
        FileUtils5.deleteRecursively(cacheDirectory().getAbsolutePath());
        dir.mkdirs();

        return new File(dir, StringDecoder.decode(

                new byte[]{}, new byte[]{}) +key.getKey());
    }
}
