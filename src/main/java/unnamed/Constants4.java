/*
 * Holds a single string constant, decoded once at class load, under nested Keys.
 */
package unnamed;

public interface Constants4 {
    interface Keys {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
