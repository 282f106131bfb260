/*
 * Converts strings to and from compressed bytes in two formats: raw or zlib-wrapped deflate
 * streams through Inflater and Deflater, and single-entry ZIP archives through ZipOutputStream and
 * ZipInputStream. Every conversion encodes or decodes text with CHARSET, so both ends of a round
 * trip must share it. deflateToBytes pairs with inflateToString, where the nowrap flag must match,
 * and zipString pairs with unzipToString. Errors are printed and reported as a null result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 */
public class ZipCompressor {
    /**
     * The charset name for every string-to-byte conversion here, supplied by StringDecoder.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String inflateToString(byte[] ba, int level, boolean nowrap) {
        if (ba == null) {
            return null;
        }

        try {
            // nowrap must match the flag used when compressing: true expects a raw deflate stream,
            // false expects a zlib header and checksum.
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(ba);
            byte[] buffer = new byte[2955];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int length;
            // The loop also stops when inflate returns 0, meaning it needs more input or a
            // dictionary. Truncated data therefore gives partial text instead of an error.
            while (!inflater.finished() && (length = inflater.inflate(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            // end() frees the inflater's native memory; a corrupt stream throws before this point
            // and is caught below.
            inflater.end();
            return new String(out.toByteArray(), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 压缩字符串
     */
    public static byte[] zipString(String str) {
        // Both null and empty strings give null, not an empty archive.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        ByteArrayOutputStream out = null;
        ZipOutputStream zip = null;

        try {
            out = new ByteArrayOutputStream();
            zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zip.write(str.getBytes(CHARSET));
            // closeEntry ends the only entry. zip.close in the finally block writes the archive's
            // central directory, and only after that does toByteArray below return a complete
            // archive.
            zip.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return out.toByteArray();
    }

    public static byte[] deflateToBytes(String content, int level, boolean nowrap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String charset = CHARSET;
        try {
            int length = content.getBytes(charset).length;
            // Output buffer sized as input length + 10 + 25% rounded up; for example, 100 encoded
            // bytes give 100 + 10 + 25 = 135.
            int limit = length + 10 + new Double(Math.ceil(length * 0.25f)).intValue();
            byte[] ba = new byte[limit];
            Deflater defer = new Deflater(level, nowrap);
            defer.setInput(content.getBytes(charset));
            defer.finish();
            // finish() before this single deflate call marks the input complete, and the result is
            // trimmed to the dl bytes actually written.
            int dl = defer.deflate(ba);
            defer.end();
            return Arrays.copyOf(ba, dl);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解压缩字符串
     */
    public static String unzipToString(byte[] input) {
        if (input == null) {
            return null;
        }

        String result = null;
        ZipInputStream zip = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(input);
            zip = new ZipInputStream(bais);
            // Only the first entry is read; any further entries in the archive are ignored.
            zip.getNextEntry();

            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = zip.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }

            // The collected bytes are decoded with the same CHARSET that zipString used to encode;
            // result stays null when an IOException occurs.
            result = baos.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
