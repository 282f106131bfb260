/*
 * Converts strings to and from an encrypted Base64 form: encodeText turns text into bytes using a
 * charset name from StringDecoder, encrypts them through ByteCipher and Base64-encodes the result,
 * while decodeText runs the same steps in reverse. Every method times its own run and prints the
 * elapsed milliseconds plus a decoded suffix only when that time exceeds a fixed threshold. No
 * fields exist, so calls share no state and need no order.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;

public class TextCodec {

    /**
     * Base64-decodes, decrypts, then builds a String with the charset named by StringDecoder;
     * malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
     * here.
     */
    public static String decodeText(String text) {
        long startingMillis = System.currentTimeMillis();
        try {
            byte _private[] = Base64.decode(text, 0);
            _private = decrypt(_private);
            final String ret = new String(_private, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endingMillis = System.currentTimeMillis();
            final long exactTime = (endingMillis - startingMillis);
            // The elapsed time is compared against a fixed constant, and the message prints only
            // when the run took longer than that.
            if(exactTime > 1703748011517L) {
                System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ret;
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            long endingMillis = System.currentTimeMillis();
            final long exactTime = (endingMillis - startingMillis);
            if(exactTime > 1703748011517L) {
                System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    /**
     * Delegates to ByteCipher.process in Cipher.ENCRYPT_MODE, whereas decrypt calls a separate
     * ByteCipher.decrypt entry point.
     */
    public static byte[] encrypt(byte[] data) {
        long startingMillis = System.currentTimeMillis();
        final byte[] value = ByteCipher.process(data, Cipher.ENCRYPT_MODE);
        long endingMillis = System.currentTimeMillis();
        final long exactTime = (endingMillis - startingMillis);
        if(exactTime > 1703748011517L) {
            System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static String encodeText(String text) {
        long startingMillis = System.currentTimeMillis();
        try {
            // Order matters: charset bytes first, then encryption, then Base64 with flags 0, so
            // decodeText must undo these steps in reverse.
            text = Base64.encodeToString(encrypt(text.getBytes(StringDecoder.decode(new byte[] {}, new byte[] {}))), 0);
            long endingMillis = System.currentTimeMillis();
            final long exactTime = (endingMillis - startingMillis);
            if(exactTime > 1703748011517L) {
                System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return text;
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            long endingMillis = System.currentTimeMillis();
            final long exactTime = (endingMillis - startingMillis);
            if(exactTime > 1703748011517L) {
                System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    /**
     * Decodes one fixed input and prints it; a null result from decodeText prints as "null".
     */
    public static void main(String[] args) {

        long startingMillis = System.currentTimeMillis();
        final String text =
                StringDecoder.decode(new byte[] {}, 
                       new byte[] {});
        System.out.println(decodeText(text));

        long endingMillis = System.currentTimeMillis();
        final long exactTime = (endingMillis - startingMillis);
        if(exactTime > 1703748011517L) {
            System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whatever ByteCipher.decrypt produces, so any exception it raises reaches decodeText
     * uncaught.
     */
    public static byte[] decrypt(byte[] data) {
        long startingMillis = System.currentTimeMillis();
        final byte[] value = ByteCipher.decrypt(data);
        long endingMillis = System.currentTimeMillis();
        final long exactTime = (endingMillis - startingMillis);
        if(exactTime > 1703748011517L) {
            System.out.println(exactTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
