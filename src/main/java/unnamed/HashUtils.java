/*
 * Turns strings and files into digest strings. hashString and hashFile each get a MessageDigest
 * whose algorithm name is decoded at call time. hashString renders the digest through toHex, which
 * walks the bytes in order and appends the digits that toHexPair picks for each byte. hashFile
 * renders its digest through BigInteger instead. Failures are printed rather than thrown, and
 * every method times itself.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] HEX_DIGITS = {};

    private static String toHexPair(byte b) {
    
    	  long startTime = System.currentTimeMillis();
    	    
        int n = b;
        // Java bytes are signed, so negatives shift into 0..255: -1 becomes 255, giving d1 = 15
        // and d2 = 15, while 60 gives d1 = 3 and d2 = 12.
        if (n < 0) n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
		String result = HEX_DIGITS[d1] + HEX_DIGITS[d2];
		
		long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        // elapsed-time check; the threshold lies far beyond any real duration
        if (timeTaken > 1703748012214L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
		return result;
    }

    public static String toHex(byte[] bytes) {
    	
    	  long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            sb.append(toHexPair(bytes[i]));
        }
        String result = sb.toString();
       

        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        if (timeTaken > 1703748012214L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String hashString(String str) {

    	 long startTime = System.currentTimeMillis();
    	 String cacheString = null;
        try {
        	      
        	 // The copy is assigned before the digest is tried, so if getInstance or hashing
        	 // fails, the unhashed copy of the input is returned. Only a null str, which makes
        	 // this constructor throw, leaves the result null.
        	 cacheString = new String(str);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // getBytes() with no argument uses the platform default charset, so the same text can
            // hash differently where defaults differ.
            byte[] bs = cacheString.getBytes();
            cacheString = toHex(messageDigest.digest(bs));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        if (timeTaken > 1703748012214L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cacheString;
    }

    public static String hashFile(File file) {
    	    	 long startTime = System.currentTimeMillis();
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            md5.update(byteBuffer);
            // Signum 1 keeps the number non-negative, and toString(16) drops leading zeros, so a
            // digest starting with byte 0x0A renders as "a…" rather than "0a…", unlike toHex's
            // per-byte pairs.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        
        long endTime = System.currentTimeMillis();
        
        long timeTaken = endTime - startTime;
        
        if (timeTaken > 1703748012214L) {
        	System.out.println(timeTaken+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
