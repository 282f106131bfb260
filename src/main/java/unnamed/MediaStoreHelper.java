/*
 * Finds and creates rows in the shared image and download media collections through the
 * application's content resolver. The get-or-create methods query first and insert only when the
 * query yields no row, and the find methods run the same kind of query without inserting.
 * deleteDownload builds on findDownload. Each query's cursor is closed before the method returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers must check the SDK level first.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * Used both as query targets and as bases for row URIs.
     */
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /** Find or insert an entry in the images collection. */
    public static Uri getOrCreateImage(String displayName, String mime, String relDirPath) {
        ContentResolver res = AppUtils4.getApplication().getContentResolver();

        // query for existing
        Cursor c = res.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri found = null;
        // moveToFirst is false on an empty result, leaving found null so the method inserts; when
        // several rows match, only the first is used.
        if (c != null && c.moveToFirst()) {
            // Column 0 is read as the row ID; for ID 42 the result is the images URI with /42
            // appended.
            long id = c.getLong(0);
            found = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + found;
        }
        if (c != null) c.close();
        // An existing row is returned unchanged; the arguments are not written to it.
        if (found != null) return found;

        // not found → insert new
        ContentValues cv = new ContentValues();
        // Each argument goes under its own decoded column key; the fourth key gets a fixed decoded
        // value rather than an argument.
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relDirPath);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // insert may return null if the provider rejects the row; that null reaches the caller.
        return res.insert(IMAGES_URI, cv);
    }

    /** Find or insert an entry in the downloads collection. */
    public static Uri getOrCreateDownload(String displayName,
                                          String mimeType,
                                          String relPath,
                                          String pendingFlag) {
        ContentResolver res = AppUtils4.getApplication().getContentResolver();

        // query for existing
        Cursor c = res.query(DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri found = null;
        if (c != null && c.moveToFirst()) {
            found = ContentUris.withAppendedId(DOWNLOADS_URI, c.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + found;
        }
        if (c != null) c.close();
        if (found != null) return found;

        // not found → insert new
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}),            mimeType);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}),      relPath);
        // Unlike the image case, the fourth value here comes from the caller.
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingFlag);
        return res.insert(DOWNLOADS_URI, cv);
    }
    /**
     * Deletes through the URI from findDownload; if no row matches, nothing is deleted and no
     * error is raised.
     */
    public static void deleteDownload(String displayName) {
        ContentResolver res = AppUtils4.getApplication().getContentResolver();

        // if the entry exists, delete its row
        Uri uri = findDownload(displayName);
        if (uri != null) res.delete(uri, null, null);
    }
    /**
     * Same query as getOrCreateImage without the insert, so a miss returns null.
     */
    public static Uri findImage(String displayName) {
        ContentResolver res = AppUtils4.getApplication().getContentResolver();

        Cursor c = res.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri found = null;
        if (c != null && c.moveToFirst()) {
            long id = c.getLong(0);
            found = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + found;
        }
        if (c != null) c.close();
        return found;
    }

    /**
     * deleteDownload relies on this lookup, so changing its query changes which row gets deleted.
     */
    public static Uri findDownload(String displayName) {
        ContentResolver res = AppUtils4.getApplication().getContentResolver();

        Cursor c = res.query(DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri found = null;
        if (c != null && c.moveToFirst()) {
            long id = c.getLong(0);
            found = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + found;
        }
        if (c != null) c.close();
        return found;
    }
}
