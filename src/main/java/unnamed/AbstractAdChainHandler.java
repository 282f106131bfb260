/*
 * Implements a chain of handlers: handle first tries handleLocally and passes the same context and
 * entry id to the next handler only when that returns false. It returns false when the chain ends
 * unhandled.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链处理器基类：本地无法处理时交给下一个处理器
 */
public abstract class AbstractAdChainHandler implements AdChainHandler {

    public AdChainHandler nextHandler;

    @Override
    public AdChainHandler getNextHandler() {
        return nextHandler;
    }

    @Override
    public void setNextHandler(AdChainHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    @Override
    public boolean handle(Context context, String entryId) {
        boolean result = handleLocally(context, entryId);
        if (result) {
            return true;
        }

        if (nextHandler != null) {
            return nextHandler.handle(context, entryId);
        }

        return false;
    }

    /**
     * Return true to stop the chain here; false lets the request fall through to nextHandler.
     */
    public abstract boolean handleLocally(Context context, String entryId);
}
