package unnamed;

/**
 * The quiz player's clips by role, read from the page's common urls (EndpointConfig) under the
 * page's key names, which stand hidden in this build like the code's other keys.
 */
public class ApiInitializer {
    public static final ApiInitializer instance = new ApiInitializer();

    private static final String KEY_CORRECT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_WRONG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_NEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The clip played after a right answer. */
    public String correctTotalUrl() {
        return EndpointConfig.getInstance().getSetting(KEY_CORRECT);
    }

    /** The clip played after a wrong answer. */
    public String wrongTotalUrl() {
        return EndpointConfig.getInstance().getSetting(KEY_WRONG);
    }

    /** The clip played while the next exam is on its way. */
    public String nextUrl() {
        return EndpointConfig.getInstance().getSetting(KEY_NEXT);
    }

    /** Pre-loads all three clips. */
    public void activateAll() {
        EndpointConfig.preload(correctTotalUrl());
        EndpointConfig.preload(wrongTotalUrl());
        EndpointConfig.preload(nextUrl());
    }
}
