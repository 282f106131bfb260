/*
 * Exposes a single decoded string, computed when the nested interface initializes.
 */
package unnamed;

public interface StringConstants2 {

    interface Keys {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
