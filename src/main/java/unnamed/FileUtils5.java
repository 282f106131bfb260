/*
 * Static helpers that read text from files, assets or possibly gzipped bytes, write bytes, text or
 * a Bitmap to a path, and delete folder trees. The writers call ensureFile first so that the
 * parent folders and the file exist, and each stream is closed in a finally block through
 * closeQuietly. Errors are printed, not thrown, so callers see only a null, partial, empty or
 * false result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5 {

    /**
     * Deletes the plain files directly under filePath and passes each subdirectory to the
     * recursive calls below; the folder at filePath itself is left in place. Returns false for a
     * missing path or a non-directory. Otherwise it returns true only if a subdirectory was met,
     * so a folder holding only files gives false even after those files are removed.
     */
    public static boolean deleteDirectory(String filePath) {
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            return false;
        }
        if (!dirFile.isDirectory()) {
            return false;
        }
        boolean flag = false;
        String[] fileList = dirFile.list();
        for (String fileName : fileList) {
            // Adds a separator only when filePath lacks a trailing one, so "/a" and "/a/" both
            // give "/a/name".
            File file = filePath.endsWith(File.separator) ? new File(filePath + fileName)
                    : new File(filePath + File.separator + fileName);
            if (file.isFile()) {
                file.delete();
            }
            // 删除文件夹下面的所有文件
            if (file.isDirectory()) {
                // Each subdirectory goes to deleteDirectory and then to deleteRecursively, which
                // calls deleteDirectory on that path again before deleting the folder itself.
                deleteDirectory(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
                deleteRecursively(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Creates any missing parent folders and an empty file if none exists; an existing file keeps
     * its content. Null or empty input, or any exception on the way, returns null.
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the file as one string in the default charset. readLine drops line breaks and
     * nothing is added back, so "a\nb" reads as "ab". Returns null for an empty path or a missing
     * file, and a read error keeps the lines already read.
     */
    public static String readFileText(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
        }
        StringBuilder ret = new StringBuilder();
        BufferedReader mBaseReader = null;
        InputStreamReader mInputReader = null;
        try {
            mInputReader = new InputStreamReader(new FileInputStream(new File(filePath)));
            mBaseReader = new BufferedReader(mInputReader);
            String line;
            while ((line = mBaseReader.readLine()) != null) {
                ret.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(mInputReader);
            closeQuietly(mBaseReader);
        }
        return ret.toString();
    }

    /**
     * Lets finally blocks close a possibly null stream without a try of their own; a close error
     * is printed.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gunzips source when its first two bytes are the gzip magic 0x1f8b and otherwise reads it as
     * it is, joining lines without breaks. source needs at least two bytes, because the header is
     * read before the try block.
     */
    public static String gunzipToString(byte[] source) {
        byte[] head = new byte[2];
        head[0] = source[0];
        head[1] = source[1];
        // For 0x1f, 0x8b: 0x1f << 8 is 0x1f00, and the mask keeps the second byte as 139 instead
        // of -117, giving 0x1f00 | 0x8b = 0x1f8b.
        int magic = (head[0] << 8) | (head[1] & 0xff);
        boolean isZip = (magic == 0x1f8b);
        InputStream inputStream = null;
        StringBuilder stringBuilder = new StringBuilder();
        InputStream byteStream = null;
        try {
            byteStream = new ByteArrayInputStream(source);
            inputStream = isZip ? new GZIPInputStream(byteStream) : byteStream;
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return stringBuilder.toString();
    }

    /**
     * Follows the same reading rules as readFileText but opens an asset of the app; a null context
     * also returns null.
     */
    public static String readAssetText(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder ret = new StringBuilder();
        BufferedReader mBaseReader = null;
        InputStreamReader mInputReader = null;
        try {
            mInputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            mBaseReader = new BufferedReader(mInputReader);
            String line;
            while ((line = mBaseReader.readLine()) != null) {
                ret.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(mInputReader);
            closeQuietly(mBaseReader);
        }
        return ret.toString();
    }

    /**
     * Appends or replaces according to append. Null data or an empty path returns false early,
     * while an empty array still creates the file and returns true.
     */
    public static boolean writeBytes(byte[] data, String file, boolean append) {
        boolean success = false;
        if (data == null || TextUtils.isEmpty(file)) {
            return success;
        }
        FileOutputStream out = null;
        try {
            File saveFile = ensureFile(file);
            out = new FileOutputStream(saveFile, append);
            out.write(data);
            out.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return success;
    }

    /**
     * Compresses at quality 100, replacing any earlier content, and returns the result of
     * Bitmap.compress. A null or recycled bitmap, an empty path or a null format returns false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        boolean result = false;
        if (bitmap == null || bitmap.isRecycled()) {
            return result;
        }
        if (TextUtils.isEmpty(filePath)) {
            return result;
        }
        if (format == null) {
            return result;
        }
        FileOutputStream fos = null;
        try {
            ensureFile(filePath);
            fos = new FileOutputStream(filePath);
            result = bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * Null or empty content returns false before the file is opened, so this method cannot create
     * an empty file or truncate one.
     */
    public static boolean writeText(String filePath, String content, boolean append) {
        boolean success = false;
        if (TextUtils.isEmpty(filePath)) {
            return success;
        }
        if (TextUtils.isEmpty(content)) {
            return success;
        }
        FileWriter writer = null;
        try {
            ensureFile(filePath);
            writer = new FileWriter(filePath, append);
            writer.write(content);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return success;
    }

    /**
     * deleteDirectory empties target first, because File.delete removes only files and empty
     * folders. For a plain file, deleteDirectory returns false and the delete below removes the
     * file.
     */
    public static void deleteRecursively(String target) {
        try {
            deleteDirectory(target);
            new File(target).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True when the directory is there (made if missing) and can be written. */
    public static boolean isDirectoryUsable(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory() && dir.canWrite();
    }
}
