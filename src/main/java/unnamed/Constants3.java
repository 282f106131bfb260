/*
 * Holds one nested constant, Keys.VALUE, which is computed once when Keys is initialized.
 */
package unnamed;

public interface Constants3 {

    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
