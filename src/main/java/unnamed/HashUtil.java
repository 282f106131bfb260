/*
 * Computes message digests of strings and files with java.security.MessageDigest, using an
 * algorithm name decoded on each call. String digests go through bytesToHex, which maps each byte
 * through byteToHex into two entries of the hexDigits table. fileDigest instead memory-maps the
 * file and formats the digest with BigInteger. Failures are printed and show up as a fallback
 * return value, never as an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
    // 用于将字节转换为十六进制表示
    private static final String[] hexDigits = {

    };

    /**
     * 转换字节数组为16进制字串
     *
     * @param bytes 字节数组
     * @return 16进制字串
     */
    public static String bytesToHex(byte[] bytes) {
        // Each input byte adds two table entries, so a 16-byte digest yields 32 entries.
        StringBuffer hexStr = new StringBuffer();
        // 把数组每一字节换成16进制连成字串
        for (int i = 0; i < bytes.length; i++) {
            hexStr.append(byteToHex(bytes[i]));
        }
        return hexStr.toString();
    }

    /**
     * 计算摘要，长度为32时取中间16位，失败时返回原字符串
     *
     * @param str 原字符串
     * @return 摘要字符串
     */
    public static String digestShort(String str) {
        String digest = null;
        try {
            // 创建一个提供信息摘要算法的对象
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] { }, new byte[] { }));

            // 计算后获得字节数组
            byte[] bytes = md.digest(str.getBytes());

            // 把数组每一字节换成16进制连成字串
            digest = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a 32-character digest, substring(8, 24) keeps the 16 characters at positions 8 to
        // 23. Any other length, or a failure that leaves digest null, returns the input unchanged.
        return (digest != null && digest.length() == 32 ? digest.substring(8, 24) : str);
    }

    /**
     * 计算字符串摘要
     *
     * @param str 原字符串
     * @return 摘要字符串，失败时可能为原字符串或null
     */
    public static String digest(String str) {
        String digest = null;
        try {
            // digest holds the input before hashing, so an exception after this line returns the
            // input itself. A null str throws here, and the method returns null.
            digest = new String(str);
            // 创建一个提供信息摘要算法的对象
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] { }, new byte[] { }));

            // 计算后获得字节数组
            byte[] bytes = md.digest(digest.getBytes());

            // 把数组每一字节换成16进制连成字串
            digest = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * 使用nio直接映射文件生成文件的摘要
     *
     * @param standDigestFile 文件
     * @return 字符串信息
     */
    public static String fileDigest(File standDigestFile) {
        String fileDigest = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(standDigestFile);
            // The whole file is mapped read-only from offset 0 to its length, and update consumes
            // the buffer in one call.
            MappedByteBuffer byteBuffer = inputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    standDigestFile.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[] { }, new byte[] { }));
            md.update(byteBuffer);
            // Signum 1 makes the value positive, and toString(16) drops leading zeros. A digest
            // starting with byte 0x0A therefore begins "a", not "0a", so the result can be shorter
            // than twice the digest length.
            BigInteger bi = new BigInteger(1, md.digest());
            fileDigest = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    // The stream closes whether hashing succeeded or not, and a close failure is
                    // only printed.
                    inputStream.close();
                }
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
        return fileDigest;
    }

    /**
     * 将字节转换为十六进制表示
     *
     * @param b 字节
     * @return 十六进制表示字符串
     */
    private static String byteToHex(byte b) {
        // 获得与该字节值对应的正整数。将字节值转为无符号的整数,0~255
        int n = b;
        // Example: b = -1 gives n = 255, d1 = 15, d2 = 15, and b = 10 gives d1 = 0, d2 = 10.
        // Indices therefore stay within 0 to 15.
        if (n < 0)
            n = b + 256;
        // 除以16的商作为第一个十六进制位
        int d1 = n / 16;
        // 余数作为第二个十六进制位
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
}
