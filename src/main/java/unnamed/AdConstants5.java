/*
 * Holds two public string constants, each produced once by StringDecoder.decode when the class is
 * initialized.
 */
package unnamed;

public class AdConstants5 {

    public static final String primaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
