/*
 * Reads and writes one string value under a fixed key in a PrefsStore opened with the SDK context
 * and a fixed store name.
 */
package unnamed;

public class StringStore {

    /**
     * The store is opened when this object is constructed, so SdkFacade must already have a
     * context by then.
     */
    private final PrefsStore store = new PrefsStore(SdkFacade.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getString() {
        long startTime = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putString(String value) {
        long startTime = System.currentTimeMillis();
        // Each call overwrites the single stored value under the same key that getString reads.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
