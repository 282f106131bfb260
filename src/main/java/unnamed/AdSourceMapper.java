/*
 * Builds a fixed two-level lookup from an adapter cache key string to a table of integer ad-type
 * ids, each mapped to an AdSourceType, and answers queries against it. The static initializer
 * fills every table once, when the class loads and before any call can reach resolveSourceType.
 * That method reads the loader's adapter, picks a table by the adapter's getCacheKey() and then an
 * entry by the loader's getAdType(). Any miss along the way ends in AdSourceType.OTHER. The outer
 * map is a public static HashMap, so every caller shares and can modify it.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源映射，用于解析SDK内部广告源到接口定义广告源的映射
 */
public class AdSourceMapper {

    /**
     * Outer keys come from StringDecoder.decode. HashMap.put replaces the value stored under an
     * equal key, so a later block whose decoded key equals an earlier one would replace that
     * earlier table.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceMap = new HashMap<>();

    static {
        // Each block creates a new table and registers it under its key before filling it. This
        // works because the outer map stores a reference to the same table, so later puts on idMap
        // are visible through sourceMap.
        Map<Integer, AdSourceType> idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );
        // Several ids can share one type: here 3, 5 and 7 all give FEED. Ids that do not appear in
        // this table, such as 4, resolve to OTHER in resolveSourceType.
        idMap.put(3, AdSourceType.FEED);
        idMap.put(5, AdSourceType.FEED);
        idMap.put(6, AdSourceType.REWARD_VIDEO);
        idMap.put(7, AdSourceType.FEED);
        idMap.put(8, AdSourceType.SPLASH);
        idMap.put(9, AdSourceType.INTERACTION);
        idMap.put(10, AdSourceType.BANNER);
        idMap.put(11, AdSourceType.INTERACTION);
        idMap.put(12, AdSourceType.FULL_VIDEO);

        // Reassigning idMap leaves the table already stored untouched; the variable now points at
        // a fresh table for the next key.
        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );
        idMap.put(1, AdSourceType.INTERACTION);
        idMap.put(2, AdSourceType.REWARD_VIDEO);
        idMap.put(4, AdSourceType.FEED);
        idMap.put(5, AdSourceType.FULL_VIDEO);
        idMap.put(6, AdSourceType.INTERACTION);
        idMap.put(7, AdSourceType.SPLASH);
        idMap.put(8, AdSourceType.FEED);
        idMap.put(12, AdSourceType.INTERACTION);
        idMap.put(15, AdSourceType.INTERACTION);
        idMap.put(16, AdSourceType.FEED);
        idMap.put(17, AdSourceType.FEED);
        idMap.put(20, AdSourceType.BANNER);
        idMap.put(21, AdSourceType.BANNER);
        idMap.put(23, AdSourceType.BANNER);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(2, AdSourceType.SPLASH);
        idMap.put(3, AdSourceType.FEED);
        // Insertion order does not matter (9 comes before 4), because lookups go by key only.
        idMap.put(9, AdSourceType.FEED);
        idMap.put(4, AdSourceType.FEED);
        idMap.put(5, AdSourceType.FEED);
        idMap.put(6, AdSourceType.REWARD_VIDEO);
        idMap.put(7, AdSourceType.BANNER);
        idMap.put(8, AdSourceType.INTERACTION);
        idMap.put(10, AdSourceType.INTERACTION);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(1, AdSourceType.REWARD_VIDEO);
        idMap.put(2, AdSourceType.FEED);
        idMap.put(3, AdSourceType.INTERACTION);
        idMap.put(4, AdSourceType.BANNER);
        idMap.put(5, AdSourceType.FULL_VIDEO);
        idMap.put(6, AdSourceType.SPLASH);
        idMap.put(7, AdSourceType.INTERACTION);

        // This table has a single entry, so only id 1 yields FEED under this key; every other id
        // falls back to OTHER.
        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(1, AdSourceType.FEED);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(1, AdSourceType.FEED);
        idMap.put(2, AdSourceType.INTERACTION);
        idMap.put(3, AdSourceType.FEED);
        idMap.put(4, AdSourceType.SPLASH);
        idMap.put(5, AdSourceType.REWARD_VIDEO);
        idMap.put(6, AdSourceType.FULL_VIDEO);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(1, AdSourceType.REWARD_VIDEO);
        idMap.put(2, AdSourceType.FULL_VIDEO);
        idMap.put(3, AdSourceType.FEED);
        idMap.put(4, AdSourceType.FEED);
        idMap.put(5, AdSourceType.FEED);
        // Id 6 maps to OTHER explicitly, which returns the same result a missing id would.
        idMap.put(6, AdSourceType.OTHER);
        idMap.put(7, AdSourceType.SPLASH);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );
        idMap.put(1, AdSourceType.REWARD_VIDEO);
        idMap.put(2, AdSourceType.INTERACTION);
        idMap.put(3, AdSourceType.FEED);
        idMap.put(4, AdSourceType.INTERACTION);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap);
        idMap.put(1, AdSourceType.SPLASH);
        idMap.put(2, AdSourceType.REWARD_VIDEO);
        idMap.put(3, AdSourceType.FULL_VIDEO);
        idMap.put(5, AdSourceType.INTERACTION);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );
        idMap.put(1, AdSourceType.SPLASH);
        idMap.put(2, AdSourceType.REWARD_VIDEO);
        idMap.put(3, AdSourceType.FULL_VIDEO);
        idMap.put(4, AdSourceType.INTERACTION);
        idMap.put(5, AdSourceType.BANNER);
        idMap.put(6, AdSourceType.FEED);
        idMap.put(7, AdSourceType.INTERACTION);

        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );
        idMap.put(1, AdSourceType.SPLASH);
        idMap.put(2, AdSourceType.REWARD_VIDEO);
        idMap.put(4, AdSourceType.INTERACTION);
        idMap.put(5, AdSourceType.BANNER);
        idMap.put(8, AdSourceType.FEED);

        // This key is registered with an empty table, so every lookup under it gets null from the
        // table and the method returns OTHER.
        idMap = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idMap
        );


    }

    /**
     * 广告源映射，用于解析SDK内部广告源到接口定义广告源的映射
     *
     * @param loader 广告加载器
     * @return 广告类型
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        // Times the lookup with currentTimeMillis; the elapsed time is printed only if it exceeds
        // the constant below.
        long startTime = System.currentTimeMillis();
        AdSourceType type = null;
        AdSwitchController adapter = loader.getAdAdapter();
        // A null adapter or a DefaultProvider skips the lookup, so both always resolve to OTHER.
        if (adapter != null && !(adapter instanceof DefaultProvider)) {
            // If no table is stored under the adapter's cache key, get returns null and type stays
            // null.
            Map<Integer, AdSourceType> idTypeMap = sourceMap.get(loader.getAdAdapter().getCacheKey());
            if (idTypeMap != null) {
                // Example with the first table above: ad type 8 gives SPLASH, and ad type 4 gives
                // null.
                type = idTypeMap.get(loader.getAdType());
            }
        }
        // A null here covers an excluded adapter, an unknown cache key and an unknown ad type
        // alike, so the method never returns null.
        if (type == null) {
            type = AdSourceType.OTHER;
        }
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        // Prints the elapsed milliseconds followed by a decoded suffix only when they exceed this
        // constant.
        if (diff > 1703748011712L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
