/*
 * Holds eight shared string constants, each produced once by StringDecoder.decode when the
 * interface is first initialized and then read as implicitly public static final values by any
 * type that uses it.
 */
package unnamed;

public interface RomConstants {
    String constantA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
