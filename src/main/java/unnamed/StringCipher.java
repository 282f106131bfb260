/*
 * Static string helpers: encrypt and decrypt pass non-empty text to the Convert library's aEn1 and
 * aDe1. Null or empty input returns an empty string without calling Convert. The two byte-array
 * methods both delegate to StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class StringCipher {
    public static String encrypt(String plaintext) throws Exception {
        long start=System.currentTimeMillis();
        String res="";
        // Empty input short-circuits here, so this path never calls Convert and cannot throw.
        if(TextUtils.isEmpty(plaintext)){
            long end=System.currentTimeMillis();
            long limit=1703748012219L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        // Any exception from Convert reaches the caller through the throws clause.
        res=Convert.aEn1(plaintext);
        long end=System.currentTimeMillis();
        long limit=1703748012219L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    public static String decrypt(String ciphertext) throws Exception {
        long start=System.currentTimeMillis();
        String res="";
        // As with encrypt, null or empty ciphertext yields an empty string, not null.
        if(TextUtils.isEmpty(ciphertext)){
            long end=System.currentTimeMillis();
            long limit=1703748012219L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        res=Convert.aDe1(ciphertext);
        long end=System.currentTimeMillis();
        long limit=1703748012219L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    /** The hidden-string call under this name: hands on to the StringDecoder stand-in. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /**
     * Does the same as decode above; Java picks this overload for two byte arrays and the other
     * decrypt for a single String.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
