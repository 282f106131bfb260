/*
 * Decides whether a request is blocked, as one link of an EventFilter chain. shouldBlock takes the
 * blocked URL list from the ApplicationHolder in ComponentRegistry and a code from the request
 * JSON. It then tries four branches in order and returns true at the first that holds. Otherwise
 * it hands the same url and data to nextFilter, and a null link ends the chain with false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告请求拦截器。
 *
 * <p>该拦截器会检查目标URL是否在黑名单中，未拦截时交给下一个拦截器处理。</p>
 */
public class AdRequestFilter implements EventFilter {

    /**
     * May be null; then this filter is the last link and an unmatched request is not blocked.
     */
    private final EventFilter nextFilter;

    /**
     * 构造函数。
     *
     * @param nextFilter 责任链中的下一个拦截器
     */
    public AdRequestFilter(EventFilter nextFilter) {
        this.nextFilter = nextFilter;
    }

    /**
     * 实现广告请求拦截逻辑。
     *
     * @param url        请求的目标URL
     * @param requestData 请求的数据
     * @return boolean   如果拦截成功返回true，否则返回false
     */
    @Override
    public boolean shouldBlock(String url, JSONObject requestData) {
        long startTime = System.currentTimeMillis();
        // 获取拦截规则,从黑名单中获取
        List<String> blockUrls = ComponentRegistry.get(ApplicationHolder.class).getBlockedUrls();
        // 请求码是否为0
        boolean nativeResponseCode = requestData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        // 黑名单是否包含请求地址
        boolean isBlockUrl = blockUrls != null && blockUrls.size() > 0 && blockUrls.contains(url);
        // 命中黑名单且返回码不是200
        boolean isAdBlock = isBlockUrl && requestData.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{})) != 200;
        // Each rule matches only when its string equals the whole url exactly. A url that is on
        // the list but matches none of these rules goes to the first branch below.
        boolean matchesBlockListRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean matchesZeroCodeRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean matchesErrorCodeRule = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        // 不属于任何特定规则时，命中黑名单即拦截
        if (!matchesZeroCodeRule && !matchesErrorCodeRule && !matchesBlockListRule && isBlockUrl) {
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds are printed only when they exceed this constant; the same check
            // runs before every return.
            if (endTime - startTime > 1703748012067L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 根据拦截规则判断
        if (matchesZeroCodeRule && nativeResponseCode) {
            // optInt yields 0 when the key is missing or not a number, so request data without
            // that field also counts as code 0 here.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012067L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // isAdBlock already requires a list hit. For example, a listed url with code 500 returns
        // true, while with code 200 it falls through.
        if (matchesErrorCodeRule && isAdBlock) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012067L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (matchesBlockListRule && isBlockUrl) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703748012067L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 调用下一个拦截器
        boolean result = nextFilter != null && nextFilter.shouldBlock(url, requestData);
        // Reached only when no branch above returned; result is false when nextFilter is null.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703748012067L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
