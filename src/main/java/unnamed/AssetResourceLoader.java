/*
 * Indexes and opens files in the Android app's asset folder. After init supplies a Context,
 * setRootPath and setUseAssetIndex configure lookup, and startIndexing runs a breadth-first scan
 * on a new thread that fills a concurrent set of leaf asset paths with the root prefix stripped.
 * openAsset reduces a URL to its path and either opens that path directly under the root or, when
 * indexing is on, opens the first indexed path the URL path ends with. stopIndexing sets a flag
 * the scan loop checks and empties the index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetResourceLoader {
    /**
     * A copy-on-write set so the scanning thread can add entries while openAsset iterates over
     * them; it stays null until init.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private Context context;
    /**
     * When empty, paths are taken from the top level of the asset folder and are neither prefixed
     * nor stripped.
     */
    private String rootPath = "";
    /**
     * Set by stopIndexing and reset by init; the scan loop reads it between queued directories.
     */
    private boolean cancelled = false;
    private boolean useAssetIndex = false;

    /**
     * Strips everything up to and including the first "root/" occurrence: with root "web",
     * "web/js/app.js" is stored as "js/app.js". With an empty root the path is stored unchanged.
     */
    private void addAssetPath(String assetPath) {
        String prefix = rootPath + File.separator;
        if (!TextUtils.isEmpty(rootPath)) {
            int position = assetPath.indexOf(prefix);
            if (position >= 0) assetPath = assetPath.substring(position + prefix.length());
        }
        this.assetPaths.add(assetPath);
    }

    public static AssetResourceLoader scanAssets(AssetResourceLoader loader, String currentAssetPath) {
        return loader.scanDirectory(currentAssetPath);
    }

    // Breadth-first walk over the asset folder, collecting every file path
    private AssetResourceLoader scanDirectory(String aDirPath) {
        try {
            // The first level is listed before the loop, so the start directory itself is never
            // recorded. Any entry whose listing is empty counts as a file, so an empty directory
            // is recorded as a path too.
            LinkedList<String> pendingDirs = new LinkedList<>();
            for (String name : context.getAssets().list(aDirPath)) {
                String toAdd = TextUtils.isEmpty(aDirPath) ? name : aDirPath + File.separator + name;
                if (context.getAssets().list(toAdd).length == 0) {
                    addAssetPath(toAdd);
                } else {
                    pendingDirs.add(toAdd);
                }
            }
            // Cancellation is checked only here, so the top-level listing always finishes before a
            // stop takes effect.
            while (!pendingDirs.isEmpty() && !cancelled) {
                String dirPath = pendingDirs.removeFirst();
                String[] children = context.getAssets().list(dirPath);
                // A queued entry that now lists as empty is recorded as a path itself.
                if (children.length == 0) {
                    addAssetPath(dirPath);
                } else {
                    for (String childName : children) {
                        if (context.getAssets().list(dirPath + File.separator + childName).length == 0) {
                            addAssetPath(dirPath + File.separator + childName);
                        } else {
                            pendingDirs.add(dirPath + File.separator + childName);
                        }
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return this;
    }

    public static String getRootPath(AssetResourceLoader loader) {
        return loader.rootPath;
    }

    //Retain the same instance in the application
    private static volatile AssetResourceLoader instance;

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the instance is
     * published, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static AssetResourceLoader getInstance() {
        if (instance == null) {
            synchronized (AssetResourceLoader.class) {
                if (instance == null) {
                    instance = new AssetResourceLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A malformed URL yields "", which openAsset treats as no asset. When the path starts with the
     * decoded prefix, one leading character is dropped, unless the path is that single character.
     */
    private String extractPath(String resourceUrl) {
        String url_path = "";
        try {
            url_path = (new URL(resourceUrl)).getPath();
            if (url_path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (url_path.length() == 1) {
                    return url_path;
                } else {
                    url_path = url_path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url_path;
    }

    public AssetResourceLoader setUseAssetIndex(boolean useAssetIndex) {
        this.useAssetIndex = useAssetIndex;
        return this;
    }

    public AssetResourceLoader setRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    public InputStream openAsset(String resourceUrl) {
        String ref = extractPath(resourceUrl);
        if (TextUtils.isEmpty(ref)) return null;

        // Without the index, the URL path is opened as given, joined under the root when one is
        // set.
        if (!useAssetIndex) {
            if (TextUtils.isEmpty(rootPath)) {
                return openRawAsset(ref);
            } else {
                return openRawAsset(rootPath + File.separator + ref);
            }
        }

        // Matching uses endsWith, so the URL path "x/b/app.js" matches the indexed "b/app.js". Set
        // iteration order decides the winner when several entries match. Before init, or before
        // any path is indexed, the result is null.
        if (assetPaths == null) return null;
        for (String assetPath : assetPaths) {
            if (ref.endsWith(assetPath)) {
                if (TextUtils.isEmpty(rootPath)) {
                    return openRawAsset(assetPath);
                } else {
                    return openRawAsset(rootPath + File.separator + assetPath);
                }
            }
        }

        return null;
    }

    /**
     * A missing or unreadable asset gives null instead of an exception, and callers must check for
     * it.
     */
    public InputStream openRawAsset(String assetPath) {
        try {
            return this.context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Must run before startIndexing or openAsset, because both read context or assetPaths. It
     * replaces the index with an empty set and clears the cancel flag.
     */
    public AssetResourceLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetResourceLoader startIndexing() {
        // A scan starts only when indexing is enabled and the set is empty, so a later call after
        // a scan has filled the set does nothing.
        if (!useAssetIndex) return this;
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Scanning starts at the root path, so each collected path begins with the
                    // root and addAssetPath strips it back off.
                    AssetResourceLoader.scanAssets(AssetResourceLoader.this, AssetResourceLoader.getRootPath(AssetResourceLoader.this));
                }
            }).start();
        }
        return this;
    }

    /**
     * A running scan stops at its next loop check. The clear lets the next startIndexing scan
     * again, because that method only scans an empty set.
     */
    public void stopIndexing() {
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
