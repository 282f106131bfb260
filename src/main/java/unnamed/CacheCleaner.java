package unnamed;

import java.io.File;

/** Removes a named folder of the app's cache (nothing when the name is empty). */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clean(String folderName) {
        if (folderName == null || folderName.isEmpty()) {
            return;
        }
        delete(new File(AppContext.getContext().getCacheDir(), folderName));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
