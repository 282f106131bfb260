/*
 * Holds a shared default key that StringDecoder produces when the interface initializes.
 */
package unnamed;

public interface AdConstants4 {
     String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
