/*
 * Persists one boolean flag in a preferences store opened in the constructor; isEnabled reads it
 * with true as the fallback and setEnabled writes it, each measuring how long the store call took.
 */
package unnamed;

public class FlagStore {
    private final PrefsStore store;

    public FlagStore() {
        this.store = new PrefsStore(SdkFacade.getPrefsContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // The true fallback means the flag reads as enabled until setEnabled has stored a value.
        boolean enabled = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
