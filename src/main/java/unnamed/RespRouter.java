/*
 * Routes login-setting and response events to one of two handler chains chosen by an integer
 * index. The constructor builds both chains once: a ListChainHandler over the "each" list and a
 * PrimaryChainHandler that calls the "over" handler before the "global" list. A chain's handle
 * either forwards the SessionSettings at once or first asks the UserService from ComponentRegistry
 * to log in, forwarding when the success or error callback fires. Forwarding through
 * notifyAndClear empties the chain's list afterward, while onResp forwards without clearing, so
 * the list handlers get one handle delivery and are then dropped.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.List;

public class RespRouter {

    /**
     * Holds the caller's "each" list reference as passed, so clearing inside the chain also
     * empties the caller's list.
     */
    private final RespHandler listHandler;
    /**
     * Wraps "over" as primary and the caller's "global" list, again by reference.
     */
    private final RespHandler chainHandler;

    public RespRouter(List<RespHandler> global, List<RespHandler> each, RespHandler over) {
        this.listHandler = new ListChainHandler(each);
        this.chainHandler = new PrimaryChainHandler(over, global);
    }

    /**
     * Index 2 picks the primary chain; 1 and every other value, such as 0, -3 or 5, pick the list
     * chain.
     */
    public RespHandler selectHandler(int idx) {
        long start = System.currentTimeMillis();
        if (idx == 1) {
            RespHandler handler = listHandler;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        } else if (idx == 2) {
            RespHandler handler = chainHandler;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        } else {
            RespHandler handler = listHandler;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
    }

    /**
     * Primary is never removed, so it sees every handle and onResp call, while list handlers see
     * only the first handle delivery after they were added.
     */
    public static final class PrimaryChainHandler implements RespHandler {

        private final List<RespHandler> handlers;
        private RespHandler primary;

        public PrimaryChainHandler(RespHandler primary, List<RespHandler> handlers) {
            this.handlers = handlers;
            this.primary = primary;
        }

        /**
         * Calls primary first, then list entries in order, skipping null entries; the clear
         * afterward means a later handle call reaches only primary.
         */
        private void notifyAndClear(SessionSettings settings) {
            long start = System.currentTimeMillis();
            if (primary != null) primary.handle(settings);
            for (RespHandler handler : handlers) {
                if (handler != null) handler.handle(settings);
            }
            handlers.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed login into settings for the handlers: a YGServerError puts its error code
         * in count (code 401 gives count 401), any other VolleyError gives -1, and the error
         * message goes to author.
         */
        private void onError(VolleyError error) {
            long start = System.currentTimeMillis();
            SessionSettings settings = new SessionSettings();
            if (error instanceof YGServerError) {
                settings.setCount(((YGServerError) error).getErrorCode());
            } else {
                settings.setCount(-1);
            }
            settings.setAuthor(error.getMessage());
            notifyAndClear(settings);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the original loginData captured at login time, not userInfo, which only reaches
         * the log.
         */
        private void onLoggedIn(SessionSettings loginData, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            AppLogger.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + userInfo);
            notifyAndClear(loginData);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void handle(SessionSettings loginData) {
            long start = System.currentTimeMillis();
            if (loginData != null && loginData.isEmpty()) {
                if (loginData.isEnabled()) {
                    notifyAndClear(loginData);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011519L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // effectively final copy for the callbacks
                    SessionSettings data = loginData;
                    // Handle returns before the handlers run; they are called from whichever login
                    // callback fires, and if neither fires the list is never cleared.
                    ComponentRegistry
                            .get(UserService.class)
                            .login(loginData,
                                    userInfo -> onLoggedIn(data, userInfo),
                                    volleyError -> onError(volleyError));

                }
            } else {
                // Replaces null with settings whose count is -1, so handlers are never passed
                // null.
                if (loginData == null) {
                    loginData = new SessionSettings();
                    loginData.setCount(-1);
                    loginData.setAuthor(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                notifyAndClear(loginData);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long start = System.currentTimeMillis();
            if (primary != null) primary.onResp(resp);
            for (RespHandler handler : handlers) {
                if (handler != null) handler.onResp(resp);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011519L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as PrimaryChainHandler without a primary, so once a handle delivery clears the
     * list, later calls reach no one until handlers are added again.
     */
    public static final class ListChainHandler implements RespHandler {

        private final List<RespHandler> handlers;

        public ListChainHandler(List<RespHandler> handlers) {
            this.handlers = handlers;
        }

        /**
         * Skips null entries and clears after the loop, so a handler that throws leaves the list
         * uncleared for the next call.
         */
        private void notifyAndClear(SessionSettings settings) {
            long start = System.currentTimeMillis();
            for (RespHandler handler : handlers) {
                if (handler != null) handler.handle(settings);
            }
            handlers.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Count gets the server error code for YGServerError and -1 for any other failure; author
         * gets the error message.
         */
        private void onError(VolleyError error) {
            long start = System.currentTimeMillis();
            SessionSettings settings = new SessionSettings();
            if (error instanceof YGServerError) {
                settings.setCount(((YGServerError) error).getErrorCode());
            } else {
                settings.setCount(-1);
            }
            settings.setAuthor(error.getMessage());
            notifyAndClear(settings);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The login response userInfo is only logged; handlers receive the loginData passed to
         * handle.
         */
        private void onLoggedIn(SessionSettings loginData, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            AppLogger.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + userInfo);
            notifyAndClear(loginData);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void handle(SessionSettings loginData) {
            long start = System.currentTimeMillis();
            if (loginData != null && loginData.isEmpty()) {
                if (loginData.isEnabled()) {
                    notifyAndClear(loginData);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011518L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // effectively final copy for the callbacks
                    SessionSettings data = loginData;
                    // Delivery happens asynchronously in onLoggedIn or onError, each of which
                    // clears the list after notifying.
                    ComponentRegistry
                            .get(UserService.class)
                            .login(loginData,
                                    userInfo -> onLoggedIn(data, userInfo),
                                    volleyError -> onError(volleyError));

                }
            } else {
                // A null argument becomes settings with count -1, the same value onError uses for
                // non-server failures.
                if (loginData == null) {
                    loginData = new SessionSettings();
                    loginData.setCount(-1);
                    loginData.setAuthor(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                notifyAndClear(loginData);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long start = System.currentTimeMillis();
            for (RespHandler handler : handlers) {
                if (handler != null) handler.onResp(resp);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011518L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
