package unnamed;

import android.content.Context;

/**
 * One link of a handler chain: handles an entry or hands it to the next handler.
 */
public interface AdChainHandler {
    AdChainHandler getNextHandler();

    void setNextHandler(AdChainHandler nextHandler);

    boolean handle(Context context, String entryId);
}
