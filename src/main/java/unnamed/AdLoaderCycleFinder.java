/*
 * Detects a cycle in a chain of AdLoader nodes linked by getNextLoader() using a slow and a fast
 * pointer, and returns the two adjacent nodes where the check fired, or null when the chain ends
 * first. Slow advances one link and fast two per step, while previous trails one link behind slow.
 * In both returns, the first node's getNextLoader() is the second node.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleFinder {

    /**
     * 环形链表快慢指针法（Floyd 判圈算法）
     */
    public static AdLoader[] findCycleNodes(AdLoader head) {
        long startTs = System.currentTimeMillis();
        // Fewer than two nodes leaves nothing to start the fast pointer on, so null is returned
        // straight away.
        if (head == null || head.getNextLoader() == null) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1703748011908L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // previous stays one link behind slow, so that when fast lands exactly on slow, the link
        // leading into the meeting node can be returned.
        AdLoader previous = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader(); // 初始化为 head 的下一个节点的下一个节点

        // 检测是否存在环
        while (fast != null && fast.getNextLoader() != null) {
            // Testing fast.getNextLoader() == slow as well as fast == slow catches a meeting one
            // step early. For A→B→C→B, slow starts at B and fast at C; C's next is B, so the first
            // pass returns {C, B}.
            if (fast.getNextLoader() == slow || fast == slow) {
                // 检测到环，fast 和 slow 相遇
                if (fast.getNextLoader() == slow) {
                    AdLoader[] result = new AdLoader[]{fast, slow};
                    long cost = System.currentTimeMillis() - startTs;
                    if (cost > 1703748011908L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                AdLoader[] result = new AdLoader[]{previous, slow};
                long cost = System.currentTimeMillis() - startTs;
                if (cost > 1703748011908L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1703748011908L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
