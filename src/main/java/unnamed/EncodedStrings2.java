/*
 * Holds 22 string constants, and each one is produced by StringDecoder.decode from two byte
 * arrays. Fields in an interface are implicitly public, static and final, so each value is decoded
 * once, when the interface is first initialized. After that, any class that reads or implements
 * EncodedStrings2 shares the same values.
 */
package unnamed;

public interface EncodedStrings2 {
    /**
     * Each constant's value depends only on the two arrays passed to StringDecoder.decode, so
     * changing either array changes that constant for every user.
     */
    String labelText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText22 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
