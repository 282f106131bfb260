/*
 * Looks up a string value stored as a key and value pair from three sources: a content provider,
 * the clipboard and a storage file. The provider and clipboard readers each split one text entry
 * on a decoded pattern. They return the second piece only when there are exactly two pieces and
 * the first equals the requested key; otherwise they return an empty string. resolveValue caches
 * its answer for the whole process. On first use it searches the storage file for the key, and if
 * nothing is found it falls back to the device's secure id and appends that pair to the file for
 * later runs.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigLookup {

    /**
     * Joins key and value in the storage file written by resolveValue, and splits them again when
     * the file is read.
     */
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Names the storage file that resolveValue reads and appends to.
     */
    private static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile, so the unlocked null check in resolveValue sees a value published inside the lock.
     */
    private static volatile String cachedValue;

    /**
     * Reads only the first row's named column. Any exception, including a missing column, is
     * printed, and the method then returns the empty string.
     */
    public static String readFromProvider(Context context, String data) {
        long startTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri newObj = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));


        String result = "";
        Cursor currentCursor = null;
        try {
            currentCursor = resolver.query(Uri.withAppendedPath(newObj, ""), null, null, null, null);
            if (currentCursor != null && currentCursor.moveToFirst()) {
                String traceId1 = currentCursor.getString(
                        currentCursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));


                String[] parts = traceId1.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The length check rejects text without the separator and text with extra pieces.
                if (parts != null && parts.length == 2) {
                    String currentTitle = parts[0];
                    if (!TextUtils.isEmpty(currentTitle) && currentTitle.equals(data)) {
                        result = parts[1];
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
        finally {
            // Closed in finally, so the cursor is released even when parsing throws.
            if (currentCursor != null) {
                currentCursor.close();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748012211L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same two-piece key check as readFromProvider, with errMsg as the expected key, on
     * the text of the first clip item only. Missing clipboard, clip or text all return the empty
     * string.
     */
    public static String readFromClipboard(Context context, String errMsg) {
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                if (text != null) {
                    String textString = text.toString();
                    String[] parts = textString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts != null && parts.length == 2) {
                        String currentTitle = parts[0];
                        if (!TextUtils.isEmpty(currentTitle) && currentTitle.equals(errMsg)) {
                            String result = parts[1];
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703748012211L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return result;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012211L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Uses double-checked locking: only a call that finds cachedValue null does the file search,
     * and later calls return the cached value without locking. The data argument matters only on
     * that first search; later calls with another key still get the first result.
     */
    public static String resolveValue(Context context, String data) {
        long startTime = System.currentTimeMillis();

        if (cachedValue == null) {
            try {
                synchronized (ConfigLookup.class) {
                    if (cachedValue == null) {
                        String prefix = data + separator;
                        String fileContent = FileUtils3.readStorageFile(context, sourceKey);
                        // The pattern places the key and separator between two decoded fragments,
                        // and only the first match in the file is used.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(fileContent);

                        String atid = null;
                        if (matcher.find()) {
                            String matched = matcher.group();
                            if (!TextUtils.isEmpty(matched)) {
                                // Newlines are stripped before splitting, so a match that spans a
                                // line end still splits into key and value; the value is the
                                // second piece.
                                String joined = matched.replace("\n", "");
                                String[] parts = joined.split(separator);
                                if (parts.length >= 2) {
                                    atid = parts[1];
                                }
                            }
                        }
                        // Assigned even when null, so the fallback below decides the final value.
                        cachedValue = atid;

                        if (TextUtils.isEmpty(atid)) {
                            String androidId = DeviceInfo3.getSecureId(context);
                            // If the secure id is null, cachedValue stays null and the next call
                            // searches the file again; an empty id is cached and returned as it
                            // is.
                            cachedValue = androidId;
                            if (!TextUtils.isEmpty(androidId)) {
                                // 缓存到存储，下次优先读取
                                String content = data + separator + androidId;
                                // Written with a newline terminator, so each pair sits on its own
                                // line for the next search.
                                FileUtils3.appendTextToStorage(context, sourceKey, content, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703748012211L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        String result = cachedValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012211L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
