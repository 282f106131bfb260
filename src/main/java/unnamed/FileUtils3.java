/*
 * Static helpers for an Android app that read and write files, streams, assets and MediaStore
 * entries, compress and decompress bytes, and format sizes and dates. The text paths funnel into a
 * few core routines: writeTextFile for plain writes, readStream and copyReader for charset reads,
 * readTextWithBom for prefix-detected reads, writeStreamToFile for copies, and getMediaStoreUri
 * for content-provider access. Storage helpers build their paths from the external storage root,
 * SEPARATOR, a fixed folder name and the caller's name, so reads and writes of the same name meet
 * at the same file. No call order is needed, and each method times itself, printing the elapsed
 * time only above a fixed constant threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All members are static and there is no instance state. The only non-final static field is
 * lastValue, which isChanged reads.
 */
public class FileUtils3 {
    /**
     * Placed between the external storage root, a fixed folder name and the caller's file name in
     * both readExternalFile and writeTextFileToStorage, so a name written by one is found by the
     * other.
     */
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reference value that isChanged compares against; within this class it is only read, never
     * assigned.
     */
    private static String lastValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Writes text into the MediaStore entry for file name str, creating the entry through
     * getMediaStoreUri if none exists. With z true it opens in one mode and writes str2 followed
     * by str3; with z false it writes str2 alone and truncates first. Returns false when no URI or
     * stream can be had or an IOException occurs; other throwables close the resources and are
     * rethrown.
     */
    private static boolean writeToMediaStore(Context context, String str, String str2, boolean z, String str3) {
        // Every method starts like this: it takes the start time and, before each return or
        // rethrow, prints the elapsed milliseconds only when they exceed a fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        // Either looks up an existing entry or inserts a new one, so calling this can create a
        // MediaStore record even if the write later fails.
        Uri mediaStoreUri = getMediaStoreUri(context, str);
        if (mediaStoreUri == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The display-name lookup is a second content query, so it runs only when the logger is
        // enabled.
        if (AppLogger.isEnabled()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaStoreUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaStoreUri.toString());
        }
        OutputStream fileOutputStream = null;
        FileChannel fileChannel = null;
        try {
            String content;
            // The two branches pass different fixed mode strings to openOutputStream; only the
            // append branch appends the suffix str3 to the content.
            if (!z) {
                content = str2;
                fileOutputStream = context.getContentResolver().openOutputStream(mediaStoreUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                fileOutputStream = context.getContentResolver().openOutputStream(mediaStoreUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                content = str2 + str3;
            }
            // openOutputStream can return null instead of throwing; that is reported as a plain
            // failure.
            if (fileOutputStream == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The stream is cast to FileOutputStream to reach its FileChannel; a stream of another
            // type throws ClassCastException, which lands in the Throwable branch below.
            fileChannel = ((FileOutputStream) fileOutputStream).getChannel();
            if (!z) {
                // Without truncation, overwriting with shorter text would leave the tail of the
                // old content in the file. Example: old content of 10 bytes, new content of 4
                // bytes, and 6 stale bytes would remain.
                fileChannel.truncate(0L);
            }
            // getBytes() uses the platform default charset, so the stored bytes depend on it.
            fileChannel.write(ByteBuffer.wrap(content.getBytes()));
            try {
                // Stream and channel are closed separately; a failure closing one is printed and
                // does not stop closing the other or the true result.
                fileOutputStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            try {
                fileChannel.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e9) {
                    e9.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    /**
     * Returns total and available bytes of the external storage volume as a StorageStats, or null
     * when the storage state does not equal a fixed expected state or StatFs rejects the path.
     */
    public static StorageStats getStorageStats() {
        long currentTimeMillis = System.currentTimeMillis();
        // The state string is compared against one fixed value; any other state skips straight to
        // the null result.
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            try {
                // StatFs throws IllegalArgumentException for a path it cannot stat, caught below.
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                // The free-block count is read but discarded; the available count is used because
                // free blocks also include ones reserved from ordinary apps.
                statFs.getFreeBlocks();
                StorageStats storageStats = new StorageStats();
                // Both values are products of block counts and block size, in longs. Example: 1000
                // total blocks of 4096 bytes give 4,096,000 total bytes, and 250 available blocks
                // give 1,024,000 available bytes.
                storageStats.totalBytes = blockCount * blockSize;
                storageStats.availableBytes = availableBlocks * blockSize;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storageStats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compresses the bitmap at quality 100 in the given format to path str, after ensureFile has
     * reset that path to an empty file. Returns the result of Bitmap.compress, or false for a null
     * or recycled bitmap or any exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // A recycled bitmap has released its pixels and cannot be compressed, so it is rejected up
        // front just like null.
        if (bitmap == null || bitmap.isRecycled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // With false, ensureFile deletes any existing file and recreates it empty, creating
            // parent directories as needed.
            ensureFile(str, false);
            OutputStream fileOutputStream = new FileOutputStream(str);
            // Quality 100 is the maximum; lossless formats such as PNG ignore it. The boolean
            // result of compress becomes the return value.
            z = bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1703748012208L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Creates an empty file at str and reports whether this call created it. With z false an
     * existing file is left untouched and false is returned; with z true the existing file is
     * deleted first. Paths ending in the separator are refused as directories. Missing parent
     * directories are created; the path must have a parent component, since getParentFile() is
     * used directly.
     */
    public static boolean createFile(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (file.exists()) {
            if (!z) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1703748012208L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The delete result is not checked; if it fails, createNewFile below returns false
            // because the name still exists.
            file.delete();
        }
        // A trailing separator names a directory, not a file, so nothing is created. Example:
        // "/data/x/" is refused, "/data/x" is not.
        if (str.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Parent directories are created in one mkdirs call; if that fails the file cannot be
        // created and false is returned.
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1703748012208L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile returns true only when it created the file; it returns false when the
            // name already exists at this point.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1703748012208L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e2) {
            e2.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached when createNewFile returned false; the method then returns false.
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Deletes the file or directory tree at str and returns the result of deleting the top-level
     * path. Null, empty or missing paths return false.
     */
    public static boolean deletePath(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null || "".equals(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (file.isDirectory()) {
            // Children are deleted first because File.delete only removes empty directories. Their
            // individual results are ignored; a child that stays behind makes the final delete of
            // the directory fail.
            for (File file2 : file.listFiles()) {
                deletePath(file2.getAbsolutePath());
            }
        }
        // Only this final delete decides the result. Example: a directory with two files, where
        // the second file fails to delete, returns false because the directory is still not empty.
        boolean delete = file.delete();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703748012208L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delete;
    }

    /**
     * Returns the start of raw resource i as trimmed text in the default charset, or null when
     * context is null, nothing is read or an error occurs. Only one read into a 128-byte buffer is
     * made, so at most 128 bytes are used.
     */
    public static String readRawResource(Context context, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(i);
            if (inputStream != null) {
                byte[] bArr = new byte[128];
                int read = inputStream.read(bArr);
                // A read of 0 or -1 leaves str null. Example: a resource holding "  abc\n" yields
                // "abc" after trim.
                if (read > 0) {
                    str = new String(bArr, 0, read).trim();
                }
            }
        } catch (Throwable th) {
            // Every throwable, including a missing resource, is printed and results in the null or
            // partial result; the finally block still closes the stream.
            th.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1703748012208L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads the whole file at path str as text through readStream with a fixed charset name.
     * Returns null for a null or empty path, a missing file, or any exception during opening or
     * reading.
     */
    public static String readFileText(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream inputStream = null;
        if (str == null || "".equals(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            inputStream = new FileInputStream(file);
            // readStream returns null on its own errors, so a null result can also come from a bad
            // charset or a read failure.
            String readStream = readStream(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // readStream has already closed this stream through its reader; closing it again
                // is harmless.
                inputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readStream;
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1703748012208L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    /**
     * Queues an append of str2 to file str on the executor returned by TaskExecutor2.getInstance()
     * and returns at once. The caller gets no result; any write failure is only printed by
     * writeTextFile on the worker thread.
     */
    public static void appendTextAsync(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // Passing true makes writeTextFile open the file in append mode, creating parent
                // directories and the file when missing.
                FileUtils3.writeTextFile(str, str2, true);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012207L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats a byte count with binary units: at least 1073741824 (2^30) uses the gigabyte branch,
     * at least 1048576 (2^20) the megabyte branch, at least 1024 the kilobyte branch, and smaller
     * counts are formatted as a whole number.
     */
    public static String formatFileSize(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (j >= 1073741824L) {
            // Division is done in float. Example: 3221225472 bytes gives 3.0 in this branch.
            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf((float) j / 1073741824L)});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        } else if (j >= 1048576L) {
            float f = (float) j / 1048576L;
            // Values above 100 use a different format string than smaller ones. Example: 157286400
            // bytes gives 150.0 and takes the first format; 5242880 bytes gives 5.0 and takes the
            // second.
            String format2 = String.format(f > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(f)});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format2;
        } else if (j >= 1024L) {
            float f2 = (float) j / 1024L;
            // Same split as the megabyte branch. Example: 2048 bytes gives 2.0, which is not above
            // 100.
            String format3 = String.format(f2 > 100.0f ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Float.valueOf(f2)});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format3;
        } else {
            // Counts below 1024, including zero and negative values, are passed as a long rather
            // than a float.
            String format4 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Long.valueOf(j)});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1703748012208L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format4;
        }
    }

    /**
     * Returns a File for path str, making sure the file and its parent directories exist. With z
     * false the path is reset: an existing file is deleted so an empty one is created, and when
     * the file is missing a sibling path named str plus a fixed suffix is deleted instead. With z
     * true an existing file is kept as is.
     */
    public static File ensureFile(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!z) {
            if (file.exists()) {
                file.delete();
            } else {
                // This sibling is only considered when the main file does not exist; it is never
                // created here, only removed.
                File file2 = new File(str + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file2.exists()) {
                    file2.delete();
                }
            }
        }
        // After a successful delete above, this branch always runs, so with z false the caller
        // gets a fresh empty file.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // Failures from mkdirs or createNewFile are printed, not reported; the File is
                // returned either way, so callers must not assume it exists.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1703748012208L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Returns everything before the last '.' (code 46), or an empty string when there is no dot.
     * Examples: "archive.tar.gz" gives "archive.tar", "README" gives "", and "dir.v1/file" gives
     * "dir" because the dot in the folder name is the last one. A null str throws.
     */
    public static String stripExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            str = str.substring(0, lastIndexOf);
        } else {
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Decodes the whole stream with the charset named str by copying it through copyReader into a
     * StringWriter. Returns null on any exception, including an unsupported charset name; other
     * throwables are rethrown after the reader is closed.
     */
    public static String readStream(InputStream inputStream, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        try {
            StringWriter stringWriter2 = new StringWriter();
            // InputStreamReader throws UnsupportedEncodingException here for an unknown name,
            // which the Exception branch turns into null.
            inputStreamReader = new InputStreamReader(inputStream, str);
            copyReader(inputStreamReader, stringWriter2);
            String stringWriter = stringWriter2.toString();
            try {
                // Closing the reader also closes the wrapped input stream, so the caller's stream
                // is consumed and closed on every path.
                inputStreamReader.close();
            } catch (IOException e7) {
                e7.printStackTrace();
            }
            long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis222 > 1703748012208L) {
                System.out.println(currentTimeMillis222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringWriter;
        } catch (Exception e) {
            e.printStackTrace();
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis22 > 1703748012208L) {
                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    /**
     * Lists the absolute paths of the regular files directly inside directory str, without
     * descending into subdirectories. Returns null when str does not exist or is not a directory,
     * and an empty list for an empty directory.
     */
    public static ArrayList<String> listFilePaths(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            File file = new File(str);
            // Callers must tell apart null (no such directory) and an empty list (directory
            // without files).
            if (!file.exists() || !file.isDirectory()) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                // Subdirectories and other non-regular entries are skipped.
                if (listFiles[i].isFile()) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // An exception part way through leaves the paths collected so far in the returned
            // list.
            e.printStackTrace();
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1703748012208L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Returns one column of the first row for uri, read by a fixed column name, or null when the
     * cursor is null or empty.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = null;
        Cursor cursor = null;
        try {
            String[] strArr = {};
            // The projection is an empty array, so the columns returned are whatever the provider
            // supplies for it.
            cursor = context.getContentResolver().query(uri, strArr, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            // The cursor is closed on every path, including when getString throws; that exception
            // still reaches the caller.
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Reads the whole stream as text, choosing the charset from its first bytes, and returns the
     * lines each followed by "\n". An IOException returns the text read so far; an empty stream
     * returns "".
     */
    public static String readTextWithBom(InputStream inputStream) {
        long currentTimeMillis = System.currentTimeMillis();
        String str3 = "";
        BufferedReader bufferedReader = null;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // mark(4) lets reset() rewind after the 3-byte peek, so the prefix bytes are still in
            // the stream and reach the reader.
            bufferedInputStream.mark(4);
            byte[] bArr = new byte[3];
            // If fewer than 3 bytes are read, the unread slots stay 0, which matches no prefix and
            // selects the last branch.
            bufferedInputStream.read(bArr);
            bufferedInputStream.reset();
            // pick the charset from the byte order mark
            if (bArr[0] == -17 && bArr[1] == -69 && bArr[2] == -65) {
                // The signed bytes -17, -69, -65 are hex EF BB BF.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -2) {
                // -1, -2 are hex FF FE.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -2 && bArr[1] == -1) {
                // -2, -1 are hex FE FF.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (bArr[0] == -1 && bArr[1] == -1) {
                // -1, -1 are hex FF FF; each prefix selects its own fixed charset name.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // Streams without a known prefix are read with the fallback charset.
                bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // readLine strips "\r\n", "\n" and "\r", so all line endings come out as "\n", and a
            // last line without a terminator gets one. Example: "a\r\nb" becomes "a\nb\n".
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                str3 = str3 + readLine + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        // Reached on both normal completion and after an IOException, so the reader, and with it
        // the caller's stream, is closed in both cases.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * Compresses bArr into a gzip byte array held in memory. An exception during writing is
     * printed and the bytes produced so far are still returned; other throwables close both
     * streams and propagate.
     */
    public static byte[] gzipCompress(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr2 = null;
        GZIPOutputStream gZIPOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            // GZIPOutputStream writes the gzip header in its constructor and compressed data as
            // input is written.
            gZIPOutputStream.write(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        // Closing the gzip stream finishes the deflater and writes the trailer with checksum and
        // length; reading the buffer before this would give an incomplete archive.
        if (gZIPOutputStream != null) {
            try {
                gZIPOutputStream.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
        // works afterwards.
        if (byteArrayOutputStream != null) {
            try {
                byteArrayOutputStream.close();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        // The buffer is non-null once constructed, so null is returned only if construction itself
        // failed.
        if (byteArrayOutputStream != null) {
            bArr2 = byteArrayOutputStream.toByteArray();
        }
        long currentTimeMillis32222 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis32222 > 1703748012208L) {
            System.out.println(currentTimeMillis32222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bArr2;
    }

    /**
     * Writes bArr to path str, replacing any existing content, and returns true only if every step
     * succeeds. Parent directories are created by ensureFile.
     */
    public static boolean writeBytesToFile(byte[] bArr, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            // ensureFile with false deletes an existing file and creates an empty one, so old
            // content is gone even if the write below fails.
            File ensureFile = ensureFile(str, false);
            FileOutputStream fileOutputStream = new FileOutputStream(ensureFile);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            // close is skipped when write or flush throws, and any failure leaves the method
            // returning false.
            fileOutputStream.close();
            z = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Recursively deletes a directory tree and returns true only when everything, including the
     * directory itself, was removed. Returns false when str is not an existing directory.
     */
    public static boolean deleteDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String separator = File.separator;
        // A separator is appended only when missing. Example: "/data/tmp" becomes "/data/tmp/",
        // while "/data/tmp/" is kept.
        String dirPath = !str.endsWith(separator) ? str + separator : str;
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            boolean z = true;
            // The first failed child ends the loop, so later entries are left in place and the
            // directory is kept.
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    // Files go through deleteFile; anything that is not a regular file is treated
                    // as a directory and handled by recursion.
                    z = deleteFile(listFiles[i].getAbsolutePath());
                    if (!z) {
                        break;
                    }
                } else {
                    z = deleteDirectory(listFiles[i].getAbsolutePath());
                    if (!z) {
                        break;
                    }
                }
            }
            if (!z) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The directory is now empty, so File.delete can remove it; its result is the method's
            // result.
            boolean delete = file.delete();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Copies file into file2 by streaming through writeStreamToFile and returns its result. An
     * IOException, such as a missing source, returns false.
     */
    public static boolean copyFile(File file, File file2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            InputStream fileInputStream = new FileInputStream(file);
            boolean written;
            try {
                // writeStreamToFile does not close the input it reads, so this method owns the
                // stream and closes it on both the normal and the rethrow path.
                written = writeStreamToFile(fileInputStream, file2);
            } catch (Throwable th) {
                fileInputStream.close();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703748012208L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Throwables other than IOException from the copy still propagate after the input
                // is closed.
                throw th;
            }
            fileInputStream.close();
            z = written;
        } catch (IOException e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the text after the last '.', or "" when there is none. Examples: "a.b.txt" gives
     * "txt", "name." gives "", "README" gives "". A dot in a directory part counts too:
     * "dir.v1/file" gives "v1/file".
     */
    public static String getFileExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1) {
            str = str.substring(lastIndexOf + 1, str.length());
        } else {
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads a file by name from the fixed folder on external storage by delegating to
     * readExternalFile, which returns "" when the file cannot be read.
     */
    public static String readStorageFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String readExternalFile = readExternalFile(context, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readExternalFile;
    }

    /**
     * Returns the absolute path for file name str inside an app-private directory obtained with
     * Context.getDir, creating that directory if needed. An existing file at that path is deleted
     * and recreated empty; a missing file is not created here.
     */
    private static String getPrivateFilePath(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it does not exist.
        String dirPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(dirPath + File.separator + str);
            // Recreating an existing file empties it before a caller writes new data to the
            // returned path.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath = file.getAbsolutePath();
        // The resulting path is logged on every call.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    /**
     * Returns the text before the last '/' (code 47), or "" when there is none. Examples:
     * "/sdcard/a/b.txt" gives "/sdcard/a", "/x" gives "", "b.txt" gives "".
     */
    public static String getParentPath(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            str = str.substring(0, lastIndexOf);
        } else {
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the path of the primary external storage directory as reported by Environment,
     * whether or not that storage is currently mounted.
     */
    public static String getExternalStoragePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Passes its arguments unchanged to writeTextFileToStorage and returns its result;
     * appendTextToStorage and overwriteTextToStorage both go through here.
     */
    private static boolean writeTextToStorage(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeTextFileToStorage = writeTextFileToStorage(context, str, str2, z, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeTextFileToStorage;
    }

    /**
     * Finds the MediaStore Files entry matching file name str and returns its content URI; when
     * none matches, inserts a new entry under the Documents directory and returns the URI from
     * insert, which may be null. Any exception returns null; other throwables are rethrown after
     * the cursor is closed.
     */
    public static Uri getMediaStoreUri(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        // API level 29 is Android 10; the collection volume name and the stored values differ
        // between the two ranges.
        int sdkInt = Build.VERSION.SDK_INT;
        Uri contentUri = sdkInt >= 29
                ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        try {
            // str is passed as the only selection argument, so the fixed selection is expected to
            // hold exactly one placeholder.
            cursor = contentResolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{str}, null);
            Uri withAppendedId;
            // Only the first matching row is used when several entries share the name.
            if (cursor != null && cursor.moveToFirst()) {
                // The row id is turned into an item URI on the same volume choice as the query.
                long j = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (sdkInt >= 29) {
                    withAppendedId = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
                } else {
                    withAppendedId = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
                }
                cursor.close();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703748012208L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return withAppendedId;
            }
            // Three values go into the new row: str under one fixed key, one fixed key with a
            // fixed value, and a relative path of Environment.DIRECTORY_DOCUMENTS plus the
            // separator plus a fixed folder name.
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sdkInt >= 29) {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // insert returns null when the provider refuses the row, and callers treat a null URI
            // as failure.
            withAppendedId = contentResolver.insert(contentUri, contentValues);
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return withAppendedId;
        } catch (Exception e) {
            // Errors such as a rejected query or insert are printed and reported as a null URI.
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis32 > 1703748012208L) {
                System.out.println(currentTimeMillis32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    /**
     * Deletes one child of directory str whose name is a fixed string, if it exists; the delete
     * result is not reported.
     */
    public static void deleteNamedFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether asset str can be opened from the app's assets. A failed open, such as a
     * missing asset, prints the exception and returns false; the opened stream is closed again
     * right away.
     */
    public static boolean assetExists(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z;
        InputStream open = null;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                open = assets.open(str);
            } else {
                open = null;
            }
            // Reaching this point means no exception was thrown while getting and opening the
            // asset.
            z = true;
        } catch (Exception e2) {
            e2.printStackTrace();
            z = false;
        } catch (Throwable th) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        if (open != null) {
            try {
                open.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The asset name is logged whatever the result.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Opens the file at path str and returns its text as decoded by readTextWithBom, or "" when
     * the file cannot be opened. readTextWithBom closes the stream itself; the close here is a
     * second, harmless one.
     */
    public static String readFileToString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String str2;
        try {
            fileInputStream = new FileInputStream(str);
            str2 = readTextWithBom(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // An empty string, not null, signals a missing file, unlike readFileText which returns
            // null.
            str2 = "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis222 > 1703748012208L) {
            System.out.println(currentTimeMillis222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Copies all characters from reader to writer in 4096-char chunks and returns the total count.
     * Neither side is closed; the caller owns both.
     */
    private static int copyReader(Reader reader, Writer writer) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        char[] cArr = new char[4096];
        int i = 0;
        while (true) {
            int read = reader.read(cArr);
            // read returns -1 only at end of input; any other count, including 0, is written and
            // added to the total.
            if (-1 != read) {
                writer.write(cArr, 0, read);
                i += read;
            } else {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }
    }

    /**
     * Copies the bytes of file str into file str2, creating the destination and its parent
     * directories when missing and truncating an existing destination. Does nothing when the
     * source does not exist. Errors during copying are dropped without a message and the method
     * returns normally.
     */
    public static void copyFileByPath(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File file2 = new File(str2);
        if (!file2.exists()) {
            // The destination path must have a parent component, since getParentFile() is used
            // directly.
            file2.getParentFile().mkdirs();
            try {
                file2.createNewFile();
            } catch (Exception e2) {
                e2.printStackTrace();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703748012208L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream fileInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Opening a FileOutputStream without append truncates an existing destination, so the
            // copy replaces old content.
            fileOutputStream = new FileOutputStream(file2);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = fileInputStream.read(bArr);
                // The loop ends at end of input (-1) and also on a read of 0.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e6) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e7) {
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        // Both streams are closed after the loop or after an ignored exception, with flush before
        // the output is closed.
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Exception e3) {
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e8) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last '.', but returns the input unchanged when there is no dot,
     * when the dot is the last character, or when str is null or empty. Examples: "photo.jpg"
     * gives "jpg", "name." gives "name.", "README" gives "README".
     */
    public static String getExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = str;
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            // The upper bound excludes a trailing dot, which would otherwise yield an empty
            // extension.
            if (lastIndexOf > -1 && lastIndexOf < str.length() - 1) {
                str2 = str.substring(lastIndexOf + 1);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Copies asset str into the app's files directory under the same name and returns that file's
     * path. The path is built from getFilesDir after copying, so it is returned even when the copy
     * failed part way; an IOException is only printed.
     */
    public static String copyAssetToPrivateFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileOutputStream fileOutputStream = null;
        InputStream open = null;
        try {
            open = context.getAssets().open(str);
            // Mode 0 is Context.MODE_PRIVATE and replaces an existing file. openFileOutput rejects
            // names containing a path separator with IllegalArgumentException, which the Throwable
            // branch rethrows.
            fileOutputStream = context.openFileOutput(str, 0);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = open.read(bArr);
                if (read == -1) {
                    // The output is closed here at end of input and again after the try; closing a
                    // FileOutputStream twice has no further effect.
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                // Flushing after every 1024-byte chunk pushes each chunk to the file as it is
                // written.
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                if (open != null) {
                    open.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        try {
            if (open != null) {
                open.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        String path = new File(context.getFilesDir(), str).getPath();
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1703748012208L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns the size in bytes of a file, or the summed size of every file in a directory tree,
     * by delegating to getFilteredSize with no filter. Missing or null files count as 0.
     */
    public static long getFileSize(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        long filteredSize = getFilteredSize(file, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filteredSize;
    }

    /**
     * Writes str2 to path str in the platform default charset, replacing any existing content.
     * Parent directories are not created, so a missing parent makes opening fail; errors are only
     * printed.
     */
    public static void writeStringToFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            fileOutputStream.write(str2.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes str2 to file str, appending when z is true and replacing the content otherwise.
     * Parent directories and the file are created when missing; an IOException is printed and not
     * reported.
     */
    public static void writeTextFile(String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // The mkdirs result is ignored; if the directories cannot be made, the FileWriter
                // below throws and the error is printed.
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter uses the platform default charset, and its boolean argument selects
            // append mode.
            FileWriter fileWriter = new FileWriter(str, z);
            fileWriter.write(str2);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis222 > 1703748012208L) {
            System.out.println(currentTimeMillis222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads file str from a fixed folder on external storage as UTF-8 text and returns it, or ""
     * when the file cannot be read or an IOException occurs. The text that is read is also logged
     * with its full path.
     */
    public static String readExternalFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String str2;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String separator = SEPARATOR;
            String fileName = path + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + str;
            File file = new File(fileName);
            File parentFile = file.getParentFile();
            // Missing parent directories are created even though this is a read, so a call can
            // leave an empty folder behind.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // canRead is false for a missing file too, so both cases return "".
            if (!file.canRead()) {
                long currentTimeMillis22222 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis22222 > 1703748012208L) {
                    System.out.println(currentTimeMillis22222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            fileInputStream = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int, and a single read fills it.
            // Example: a 12-byte file gets a 12-byte array.
            byte[] bArr = new byte[(int) file.length()];
            fileInputStream.read(bArr);
            // UTF-8 is used here regardless of how the file was written; writeTextFileToStorage
            // writes with FileWriter's default charset.
            str2 = new String(bArr, StandardCharsets.UTF_8);
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        } catch (IOException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis222222 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis222222 > 1703748012208L) {
                System.out.println(currentTimeMillis222222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis322222 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis322222 > 1703748012208L) {
                System.out.println(currentTimeMillis322222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        try {
            // Reached only after a successful read, so the stream is non-null here.
            fileInputStream.close();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Formats timestamp j, in milliseconds since the epoch, as the user's locale date format, a
     * space and the locale time format (12- or 24-hour per the device setting). Example: the same
     * instant may print as a short date followed by "3:05 PM" on one device and "15:05" on
     * another.
     */
    public static String formatDateTime(Context context, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(j);
        String str = dateFormat.format(date) + " " + timeFormat.format(date);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the text before the last '.', or the input unchanged when there is no dot or str is
     * null or empty. Examples: "photo.jpg" gives "photo", "README" gives "README", ".bashrc" gives
     * "". Differs from stripExtension, which returns "" when there is no dot.
     */
    public static String removeExtension(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = str;
        if (str != null && str.length() > 0) {
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < str.length()) {
                str2 = str.substring(0, lastIndexOf);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Deletes the file at str and returns true only when File.delete succeeded. Null, blank or
     * whitespace-only paths and missing files return false; a directory is removed only if it is
     * empty.
     */
    public static boolean deleteFile(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (!(str == null || "".equals(str.trim()))) {
            File file = new File(str);
            if (file.exists()) {
                z = file.delete();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Creates directory str and any missing parents when it does not exist; the mkdirs result is
     * not reported, so the caller cannot tell whether it succeeded.
     */
    public static void createDirectory(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Extracts every entry of zip file str into directory str2, creating directories as entries
     * require and replacing existing files. Exceptions from opening the archive or copying an
     * entry propagate to the caller.
     */
    public static void unzipFile(String str, String str2) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(str);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = entries.nextElement();
            String name = zipEntry.getName();
            // Entries with an empty name, or whose name contains one fixed substring, are skipped
            // without being written.
            if (!(TextUtils.isEmpty(name) || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                String separator = File.separator;
                // Entry names are appended to str2 as relative paths. Example: str2 "/data/out"
                // and entry "img/a.png" give "/data/out/img/a.png".
                String str3 = str2 + separator + name;
                if (zipEntry.isDirectory()) {
                    File file = new File(str3);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    int read;
                    // The parent of a file entry is created here because archives may list a file
                    // without a separate entry for its directory. Example: "/data/out/img/a.png"
                    // gives "/data/out/img".
                    String substring = str3.substring(0, str3.lastIndexOf(separator));
                    File file2 = new File(substring);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str2 + separator + name));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    byte[] bArr = new byte[1024];
                    // Bytes are copied in 1024-byte chunks until read returns -1, then the output
                    // is closed, which flushes its buffer.
                    for (read = bufferedInputStream.read(bArr); read != -1; read = bufferedInputStream.read(bArr)) {
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.close();
                }
            }
        }
        // The archive is closed only after all entries are processed.
        zipFile.close();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends str2 to file str synchronously through writeTextFile in append mode, creating the
     * file and its parents when missing.
     */
    public static void appendTextFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        writeTextFile(str, str2, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the external storage state string equals one fixed value.
     */
    public static boolean isExternalStorageMounted() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Copies asset str to a file in an app-private directory obtained through getPrivateFilePath
     * and returns that file's path. Returns null if the asset cannot be opened; after that point
     * the path is returned even if copying fails part way.
     */
    public static String extractAssetToFile(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream open = null;
        FileOutputStream fileOutputStream = null;
        String privateFilePath = null;
        try {
            // The asset is opened first, so a missing asset leaves any existing private copy
            // untouched and the path stays null.
            open = context.getAssets().open(str);
            // getPrivateFilePath empties an existing file of the same name before the copy writes
            // to it.
            privateFilePath = getPrivateFilePath(context, str);
            fileOutputStream = new FileOutputStream(new File(privateFilePath));
            byte[] bArr = new byte[1024];
            while (true) {
                int read = open.read(bArr);
                if (read == -1) {
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                if (open != null) {
                    open.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        try {
            if (open != null) {
                open.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privateFilePath;
    }

    /**
     * Combines the first two bytes big-endian: the first shifted left by 8, OR'd with the second
     * masked to 0..255. Example: {0x12, 0x34} gives 4660 and {0x1F, 0x8B} gives 8075. The array
     * needs at least two elements.
     */
    public static int readUnsignedShort(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = (bArr[0] << 8) | (bArr[1] & 255);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Reads the whole file at path str into a byte array sized from file.length(), with a single
     * read call. Returns null when the file cannot be opened; other errors are printed and the
     * array is returned as it stands.
     */
    public static byte[] readFileBytes(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = null;
        try {
            File file = new File(str);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
            // The length is cast to int. Example: a 300-byte file gets a 300-byte array.
            bArr = new byte[(int) file.length()];
            bufferedInputStream.read(bArr);
            // Closing the innermost FileInputStream releases the file; the wrapping streams hold
            // no other resources.
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bArr;
    }

    /**
     * Returns the byte size of file, or for a directory the sum over its direct children accepted
     * by filenameFilter. A null filter accepts every child. Null or missing files give 0.
     */
    public static long getFilteredSize(File file, FilenameFilter filenameFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                j = file.length();
            } else {
                // The filter applies only at this level: each child is measured through
                // getFileSize, which passes a null filter. Example: with a filter accepting
                // "a.txt" (10 bytes) and "sub", where sub holds "b.log" (5 bytes), the result is
                // 15 because sub's contents are not filtered.
                File[] listFiles = file.listFiles(filenameFilter);
                // listFiles returns null for unreadable directories; those count as 0.
                if (listFiles != null) {
                    for (File child : listFiles) {
                        j += getFileSize(child);
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Turns bArr into text, gunzipping it first when the first two bytes form the gzip magic
     * number, and decodes it with a fixed charset name. Lines are joined with no separator, so
     * line breaks are dropped: "a\nb" becomes "ab". Errors are printed and the text decoded so far
     * is returned.
     */
    public static String decompressToString(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        // 0x1F8B is the gzip magic number
        boolean z = readUnsignedShort(new byte[]{bArr[0], bArr[1]}) == 8075;
        // The two-byte check runs outside the try block, so an array shorter than two bytes throws
        // to the caller.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            if (z) {
                // The GZIPInputStream reads the gzip header in its constructor, so a corrupt
                // header fails here and is caught below.
                byteArrayInputStream = new GZIPInputStream(byteArrayInputStream);
            }
            // The second argument sets the BufferedReader's buffer to 1000 chars.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            // Closing the outermost stream also closes the wrapped byte array stream.
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String stringBuilder2 = stringBuilder.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder2;
    }

    /**
     * Returns true when str differs from lastValue, compared with String.equals. A null str throws
     * NullPointerException.
     */
    public static boolean isChanged(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = !str.equals(lastValue);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the text after the last '/', or "" when there is no slash. Examples:
     * "/sdcard/a/b.txt" gives "b.txt", "dir/" gives "", and a bare "b.txt" also gives "".
     */
    public static String getFileName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf = str.lastIndexOf(47);
        if (lastIndexOf != -1) {
            str = str.substring(lastIndexOf + 1);
        } else {
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports whether path str exists; any exception, including the NullPointerException that new
     * File throws for a null path, gives false.
     */
    public static boolean fileExists(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exists = false;
        try {
            exists = new File(str).exists();
        } catch (Exception e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Writes text to file str in a fixed folder on external storage. With z true it appends str2
     * followed by str3; with z false it replaces the content with str2 alone. Returns false on an
     * IOException; other throwables are rethrown after the writer is closed.
     */
    private static boolean writeTextFileToStorage(Context context, String str, String str2, boolean z, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        String separator = SEPARATOR;
        String str4 = path + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + str;
        FileWriter fileWriter = null;
        try {
            File file = new File(str4);
            File parentFile = file.getParentFile();
            // Missing parent directories are created; a failure there surfaces as an IOException
            // from the FileWriter and a false result.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // FileWriter's boolean argument chooses append mode, and it writes in the platform
            // default charset.
            fileWriter = new FileWriter(file, z);
            String str5;
            // The suffix str3 is used only when appending. Example: appending str2 "x" and str3
            // "\n" writes "x\n"; overwriting writes "x" and ignores str3.
            if (z) {
                str5 = str2 + str3;
            } else {
                str5 = str2;
            }
            fileWriter.write(str5);
            // The full path and written text are logged after a successful write.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5);
        } catch (IOException e2) {
            e2.printStackTrace();
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable th) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        try {
            // Closing flushes the FileWriter's buffer; until then the text may not have reached
            // the file.
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Creates directory str with its parents when missing, then creates one child file with a
     * fixed name inside it when that file is missing. Errors creating the child are printed, not
     * reported.
     */
    public static void createDirectoryWithMarker(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the text of the MediaStore entry for file name str and returns its lines each followed
     * by "\n". Returns "" when no URI can be had or an IOException occurs.
     */
    private static String readMediaStoreText(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // getMediaStoreUri inserts a new entry when none matches, so reading a name that does not
        // exist yet can create an empty entry.
        Uri mediaStoreUri = getMediaStoreUri(context, str);
        if (mediaStoreUri == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The display-name query runs only when the logger is enabled.
        if (AppLogger.isEnabled()) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, mediaStoreUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaStoreUri.toString());
        }
        InputStream inputStream = null;
        String stringBuilder;
        try {
            inputStream = context.getContentResolver().openInputStream(mediaStoreUri);
            // The InputStreamReader is built without a charset, so the platform default is used.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder2 = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder2.append(readLine);
                // readLine drops line terminators, and each line gets "\n" back. Example: content
                // "a\r\nb" comes out as "a\nb\n".
                stringBuilder2.append("\n");
            }
            stringBuilder = stringBuilder2.toString();
        } catch (IOException e) {
            e.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703748012208L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703748012208L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        // Closing the raw input stream releases the content provider's descriptor; the reader
        // wrapping it needs nothing else closed.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis32 > 1703748012208L) {
            System.out.println(currentTimeMillis32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder;
    }

    /**
     * Loads the icon of an APK file at path sourceDir that need not be installed. Returns null
     * when the archive cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String sourceDir) {
        long currentTimeMillis = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo parses the archive on disk and returns null when it is not a
        // readable package.
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, 1);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // Both source paths must point at the archive so that loadIcon reads resources from
            // this file rather than from an installed package.
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            try {
                Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadIcon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703748012208L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies inputStream into file, replacing an existing file, then flushes and syncs to disk
     * before closing. Returns false on an IOException, true otherwise. The input stream is not
     * closed here; the caller owns it.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File file) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Deleting first means a failed copy leaves no old content behind at this path.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    // The loop ends when read returns a negative count; a read of 0 is written as
                    // an empty chunk.
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                // On a failure mid-copy the partial data is still flushed, synced and closed
                // before the throwable is rethrown. An IOException rethrown here is then caught by
                // the outer handler, which returns false.
                fileOutputStream.flush();
                try {
                    fileOutputStream.getFD().sync();
                } catch (IOException e2) {
                    // a failed sync is ignored
                }
                fileOutputStream.close();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703748012208L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            fileOutputStream.flush();
            try {
                // getFD().sync() asks the system to push the written bytes to the storage device,
                // so a successful return means the data outlasts a crash.
                fileOutputStream.getFD().sync();
            } catch (IOException e) {
                // a failed sync is ignored
            }
            fileOutputStream.close();
        } catch (IOException e3) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703748012208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies all bytes from inputStream to outputStream in 4096-byte chunks and returns the total
     * count. Neither stream is closed or flushed; the caller owns both.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bArr = new byte[4096];
        int i = 0;
        while (true) {
            int read = inputStream.read(bArr);
            // read returns -1 only at end of input; a count of 0 is written and added but changes
            // nothing.
            if (-1 != read) {
                outputStream.write(bArr, 0, read);
                i += read;
            } else {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703748012208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }
    }

    /**
     * Appends str2 followed by suffix str3 to file str in the fixed external storage folder and
     * returns whether the write succeeded. Example: str2 "line" with str3 "\n" adds "line\n".
     */
    public static boolean appendTextToStorage(Context context, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeTextToStorage = writeTextToStorage(context, str, str2, true, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeTextToStorage;
    }

    /**
     * Replaces the content of file str in the fixed external storage folder with str2 and returns
     * whether the write succeeded; the empty suffix is ignored in overwrite mode.
     */
    public static boolean overwriteTextToStorage(Context context, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean writeTextToStorage = writeTextToStorage(context, str, str2, false, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703748012208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return writeTextToStorage;
    }

    /**
     * Byte totals filled in by getStorageStats: totalBytes is the block count times block size,
     * and availableBytes is the count of blocks available to apps times block size.
     */
    public static class StorageStats {
        public long availableBytes;
        public long totalBytes;
    }
}
