/*
 * Defines string constants for keys and a set of storage directory paths, each produced at class
 * initialization by StringDecoder.decode from a pair of byte arrays. StoragePaths builds a small
 * path tree: baseDir sits under externalRoot, and cacheDir, packageDir and dataDir sit under
 * baseDir. Its static initializer roots the tree in shared external storage, and initStoragePaths
 * may later overwrite all five fields with paths under the app-specific documents directory.
 * Callers should therefore run initStoragePaths before reading the paths. The key groups are plain
 * constants with no logic of their own.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import com.blankj.utilcode.util.AppUtils;

/**
 * Fields of an interface are implicitly public static final, so each key here is computed once,
 * when the interface is initialized on first access to one of them.
 */
public interface StorageConstants {

    /**
     * Because the value comes from a method call, it is not a compile-time constant. It cannot be
     * used as a switch case label, and reading it runs the decoder.
     */
    public final static String key01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public final static String key02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public final static String key03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public final static String key04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * File.separator is "/" on Android, and it joins every path segment built in StoragePaths.
     */
    public static final String pathSeparator = File.separator;

    /**
     * Nested interfaces are implicitly static, so these twelve keys are initialized on first
     * access to FileKeys, independently of the outer interface's keys.
     */
    interface FileKeys {
        public final static String key01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Member classes of an interface are implicitly public static. Its fields are mutable and not
     * final so that initStoragePaths can reassign them, and any code that copied a path before
     * that call keeps the old value.
     */
    public static class StoragePaths {
        /**
         * Static initializers run in textual order, so this root is set before the static block
         * below reads it.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        public static String baseDir;
        public static String cacheDir;
        public static String packageDir;
        public static String dataDir;

        static {
            // baseDir must be assigned first, because the three later paths start with it. If one
            // of them ran earlier, it would read null, and string concatenation would embed the
            // text "null".
            baseDir = externalRoot + pathSeparator +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
            cacheDir = baseDir + pathSeparator +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
            // No separator is placed between the package name and the decoded suffix. For a
            // package P and suffix S the result is baseDir + "/" + P + S.
            packageDir = baseDir + pathSeparator + AppUtils.getAppPackageName() +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
            dataDir = baseDir + pathSeparator +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
        }

        // Without all-files access on Android 11+, paths are rebased onto the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void initStoragePaths(Context context) {
            // The start time is taken so the method's duration can be measured at the end.
            final long l = System.currentTimeMillis();
            // The app must target API 30 or higher, the device must run API 30 or higher, and
            // all-files access must be missing. The SDK_INT test comes before
            // isExternalStorageManager, which exists only from API 30, so && short-circuiting
            // keeps older devices from calling it. If any test fails, the static-initializer paths
            // stay in place.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // The new root replaces the old one entirely, and nothing from the shared-storage
                // path is kept.
                externalRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // The paths are rebuilt in the same order as the static block, using the same
                // decode arguments, so only the root changes. Each derived path reads the baseDir
                // just assigned.
                baseDir = externalRoot + pathSeparator +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                cacheDir = baseDir + pathSeparator +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                packageDir = baseDir + pathSeparator + AppUtils.getAppPackageName() +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                dataDir = baseDir + pathSeparator +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
            }
            // This is the elapsed time in milliseconds for the check and any reassignment.
            final long l1 = System.currentTimeMillis() - l;
            // The duration is printed to standard output only when it exceeds this fixed constant;
            // otherwise the method returns silently.
            if (l1 > 1703748012179L) {
                System.out.println(l1 +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }
        }
    }

    /**
     * These thirty keys follow the same pattern as FileKeys and are computed on first access to
     * ConfigKeys.
     */
    interface ConfigKeys {
        public final static String key01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key28 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key29 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        public final static String key30 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
