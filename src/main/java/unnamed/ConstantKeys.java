/*
 * Two shared string constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface ConstantKeys {
    String constantOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
}
