/*
 * Groups a network host and port, both computed when the nested interface initializes from decoded
 * text.
 */
package unnamed;

public interface AppConstants2 {

    interface NetworkConstants {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * parseInt throws NumberFormatException if the decoded text is not a decimal integer, and
         * that fails initialization of this interface. Otherwise 100000 is added to the parsed
         * value.
         */
        int port = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
