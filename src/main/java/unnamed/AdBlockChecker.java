/*
 * Passes a context and a data string through a fixed chain of four handlers and returns the
 * chain's boolean answer. The chain is built once when the class loads, so every isBlocked call
 * shares the same handler instances in the same order.
 */
package unnamed;

import android.content.Context;

public class AdBlockChecker {
  private static AbstractAdChainHandler handlerChain;

  // Links the handlers into a chain; each one passes on to the next.
  static {
    handlerChain = new ResultJsonChecker();
    AbstractAdChainHandler loadChecker = new AdLoadChecker();
    handlerChain.setNextHandler(loadChecker);
    AbstractAdChainHandler intentLauncher = new WebIntentLauncher();
    loadChecker.setNextHandler(intentLauncher);
    AbstractAdChainHandler actionHandler = new JsonActionHandler();
    intentLauncher.setNextHandler(actionHandler);
  }

  public static boolean isBlocked(Context context, String data) {
    long l = System.currentTimeMillis();
    // Only the head of the chain is called directly here, and its result is returned unchanged.
    boolean flag = handlerChain.handle(context, data);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1703748011793L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return flag;
  }
}
