/*
 * Works backwards from the end of the file. findCentralDirectoryOffset locates the ZIP End of
 * Central Directory record. readChannelBlock then checks the signing block footer that must sit
 * just before the central directory and scans the block's id-value pairs. readMap turns the
 * matching value's JSON into a string map, and read splits the channel off from it. A malformed
 * size, missing magic, I/O error or bad JSON at any step gives null rather than an exception.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel entries that a channel tool writes into the APK Signing Block (APK signature
 * scheme v2), under the id 0x71777777, as a JSON object of strings. Gives null when the file is no
 * such APK or holds no entries.
 */
public final class ApkInfoReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ApkInfoReader() {
    }

    public static ApkInfo read(File apk) {
        Map<String, String> map = readMap(apk);
        if (map == null) {
            return null;
        }
        // The channel is removed, not just read, so it appears as ApkInfo's value and not again
        // among the extras. A block without the key gives a null channel.
        String channel = map.remove(CHANNEL_KEY);
        return new ApkInfo(channel, map);
    }

    public static Map<String, String> readMap(File apk) {
        String json = readChannelBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            // The signing block's 24-byte footer and its leading 8-byte size must both fit before
            // the central directory, so an offset under 32 cannot hold a block. The -1 returned
            // when no End of Central Directory record is found also stops here.
            if (centralDirOffset < 32) {
                return null;
            }
            // The footer holds the 8-byte block size, which counts everything after the leading
            // size field, followed by the two 8-byte halves of the magic, all little-endian.
            ByteBuffer footer = readAt(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            // The size leaves out its own leading 8-byte copy. For example, offset 4096 and size
            // 1000 put the block start at 4096 - 1000 - 8 = 3088.
            long blockStart = centralDirOffset - blockSize - 8;
            // A size under 24 leaves no room for the footer. A size over Integer.MAX_VALUE cannot
            // be read into the single int-sized buffer used for the pairs.
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // the pairs lie between the leading size field and the trailing size and magic
            ByteBuffer pairs = readAt(file, blockStart + 8, (int) (blockSize - 24));
            // Each pair needs at least an 8-byte length and a 4-byte id.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // The length covers the id plus the value, so it must be at least 4 and fit in
                // what remains. One bad length abandons the whole block rather than skipping
                // ahead.
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    // The first pair with the channel id wins, and later pairs are never read.
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips the value of a pair with any other id.
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The central directory offset named by the End of Central Directory record, or -1. */
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The End of Central Directory record may be followed by a comment of up to 65535 bytes.
        // The search window is therefore the last 22 bytes plus up to 65535 more, clipped to the
        // file's length.
        int maxCommentLength = (int) Math.min(length - EOCD_MIN_SIZE, 0xffff);
        ByteBuffer tail = readAt(file, length - EOCD_MIN_SIZE - maxCommentLength, EOCD_MIN_SIZE + maxCommentLength);
        // Scans backwards from the last possible start. A signature counts only when its comment
        // length reaches exactly to the end of the window, which stops comment bytes that happen
        // to contain the signature from matching.
        for (int i = tail.capacity() - EOCD_MIN_SIZE; i >= 0; i--) {
            int commentLength = tail.getShort(i + 20) & 0xffff;
            if (tail.getInt(i) == EOCD_SIGNATURE && i + EOCD_MIN_SIZE + commentLength == tail.capacity()) {
                // The offset field sits at +16 and is widened as unsigned, so offsets of 2 GiB and
                // above stay positive.
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer readAt(RandomAccessFile file, long position, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(position);
        file.readFully(bytes);
        // Little-endian byte order matches the ZIP records and signing block fields read through
        // this buffer.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
