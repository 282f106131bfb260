/*
 * Looks up a strategy section for an ad position and picks the batch whose value range holds a
 * given number. findRule picks a section from AdPositionCache's stats, either by index when mode
 * is 5 or by title otherwise. cacheRule asks the shared AdStrategyManager to fetch a section that
 * has no batches. resolve then matches batches by label and half-open range, and buildResult wraps
 * the hit in a ResolvedItem. findByValue takes such an item and finds the metric band around its
 * stored weight. The only mutable shared state is the lazily fetched manager reference.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * 按分组与数值区间匹配策略规则的解析器。
 */
public class RangeRuleResolver {

    /**
     * findRule compares validateMode's result with section indices, so an unsupported mode2
     * matches only a section whose index is -1.
     */
    private static final int INVALID_INDEX = -1;
    /**
     * resolve puts this in place of the key when the key equals a decoded constant, and the
     * fallback pass searches for this label.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * getStore fills this once, and its class-level lock keeps concurrent first calls from racing
     * on it.
     */
    private static AdStrategyManager store;

    /**
     * 校验模式值，仅接受 1–6 与 8，其余返回 INVALID_INDEX。
     */
    private static int validateMode(int raw) {
        long start6 = System.currentTimeMillis();
        switch (raw) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                long endTime = System.currentTimeMillis();
                long exceeded6 = endTime - start6;
                if (exceeded6 > 1703748011746L) {
                    System.out.println(exceeded6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return raw;
            default:
                long endTime6 = System.currentTimeMillis();
                long exceeded9 = endTime6 - start6;
                if (exceeded9 > 1703748011746L) {
                    System.out.println(exceeded9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return INVALID_INDEX;
        }
    }

    private static synchronized AdStrategyManager getStore() {
        long start7 = System.currentTimeMillis();
        if (store == null) {
            store = AdStrategyManager.getInstance();
        }
        AdStrategyManager adStrategyManager = store;
        long endTime7 = System.currentTimeMillis();
        long exceeded7 = endTime7 - start7;
        if (exceeded7 > 1703748011746L) {
            System.out.println(exceeded7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyManager;
    }

    /**
     * 查找规则并解析命中区间。先按 key 匹配标签，若无任何标签命中再按默认标签匹配。
     */
    @Nullable
    public static ResolvedItem resolve(int mode, @Nullable String modeName, int mode2, double value, String key) {
        String key2 = key;
        long start2 = System.currentTimeMillis();
        // modeName chooses the section by title, unless mode is 5, in which case mode2 chooses it
        // by index; the key plays no part in this step.
        Report.Section stats = findRule(mode, AdPositionCache.getAdStats(), modeName, mode2);
        if (stats != null) {
            // A section that exists but holds no batches triggers a fetch; hasRules below still
            // judges stats as this method holds it.
            cacheRule(stats);
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // Only the matching uses key2; the label stored by buildResult stays the caller's key.
            key2 = defaultKey;
        }
        ResolvedItem result = null;
        // This is set as soon as any batch lists key2, whether or not its range holds value, and
        // it blocks the default-label pass.
        boolean triedFallback = false;
        if (hasRules(stats)) {
            for (Report.Batch item : stats.getBatches()) {
                // Take batch A (labels [k], range 0–10) and batch B (labels [k], range 10–20).
                // With value 12, A lists k but misses and B hits, so B is returned. With value 25
                // both miss and the result is null, because the default pass is skipped.
                if (item.getLabels() != null && item.getLabels().size() > 0 && item.getLabels().contains(key2)) {
                    triedFallback = true;
                    if (!inRange(value, item.getRank(), item.getTotal())) {
                    } else {
                        // The section title becomes the item's key, and the first matching batch
                        // in list order wins.
                        result = buildResult(stats.getTitle(), key, item, value);
                        break;
                    }
                }
            }
            // The default pass runs only when no batch carries key2 at all, and it needs both the
            // default label and a range hit.
            if (!triedFallback) {
                Iterator<Report.Batch> it2 = stats.getBatches().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Report.Batch item2 = it2.next();
                    if (item2.getLabels() != null && item2.getLabels().size() > 0 && item2.getLabels().contains(defaultKey) && inRange(value, item2.getRank(), item2.getTotal())) {
                        result = buildResult(stats.getTitle(), key, item2, value);
                        break;
                    }
                }
            }
        }
        long endTime2 = System.currentTimeMillis();
        long exceeded2 = endTime2 - start2;
        if (exceeded2 > 1703748011746L) {
            System.out.println(exceeded2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 若未命中则返回不含规则的占位结果。
     */
    @NonNull
    public static ResolvedItem resolveOrDefault(int mode, @Nullable String modeName, int mode2, double value, String key) {
        long start3 = System.currentTimeMillis();
        ResolvedItem rp = resolve(mode, modeName, mode2, value, key);
        if (rp == null) {
            // The placeholder keeps modeName as its key, has no rule and stores value as its
            // weight, so findByValue returns null for it.
            rp = buildResult(modeName, key, null, value);
        }
        long endTime3 = System.currentTimeMillis();
        long exceeded3 = endTime3 - start3;
        if (exceeded3 > 1703748011746L) {
            System.out.println(exceeded3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rp;
    }

    private static void cacheRule(Report.Section rule) {
        long start4 = System.currentTimeMillis();
        // Only a found section with a null or empty batch list is refreshed; populated sections
        // are left alone.
        if (rule != null && (rule.getBatches() == null || rule.getBatches().size() == 0)) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The title and note identify the section to fetch; nothing here reads the outcome.
            getStore().fetchAndCache(rule.getTitle(), rule.getNote());
        }
        long endTime4 = System.currentTimeMillis();
        long exceeded4 = endTime4 - start4;
        if (exceeded4 > 1703748011746L) {
            System.out.println(exceeded4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasRules(Report.Section stats) {
        long start = System.currentTimeMillis();
        boolean result = stats != null && stats.getBatches() != null && stats.getBatches().size() > 0;
        long endTime = System.currentTimeMillis();
        long exceeded = endTime - start;
        if (exceeded > 1703748011746L) {
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean inRange(double value, double min, double max) {
        long start = System.currentTimeMillis();
        // The band is half-open and its ends may come in either order: inRange(5, 10, 0) and
        // inRange(0, 0, 10) are true, while inRange(10, 0, 10) is false.
        boolean result = value >= Math.min(min, max) && value < Math.max(min, max);
        long endTime18 = System.currentTimeMillis();
        long exceeded12 = endTime18 - start;
        if (exceeded12 > 1703748011746L) {
            System.out.println(exceeded12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据具体数值在规则区间内找到对应段落。
     *
     * @param value 待匹配的数值
     * @param rp    已解析好的结果对象
     * @return 命中的区间；找不到则为 null
     */
    @Nullable
    public static Report.Metrics findByValue(double value, ResolvedItem rp) {
        long start5 = System.currentTimeMillis();
        // Negative values never match, and neither does an item without a rule or a metric list,
        // such as one built by resolveOrDefault or create.
        if (rp == null || rp.rule == null || rp.rule.getMetrics() == null || value < 0.0d) {
            long endTime5 = System.currentTimeMillis();
            long exceeded5 = endTime5 - start5;
            if (exceeded5 > 1703748011746L) {
                System.out.println(exceeded5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        double comparable = value;
        // Metric bounds are offsets from the weight stored when the item was resolved. With weight
        // 100, width 0 and height 50 the band is [100, 150), so 120 matches and 150 does not.
        double weight = rp.weight;
        // Metrics are scanned in list order, and the first band that holds the value is returned.
        for (Report.Metrics range : rp.rule.getMetrics()) {
            if (inRange(comparable, weight + range.getWidth(), weight + range.getHeight())) {
                long endTime6 = System.currentTimeMillis();
                long exceeded6 = endTime6 - start5;
                if (exceeded6 > 1703748011746L) {
                    System.out.println(exceeded6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return range;
            }
        }
        long endTime7 = System.currentTimeMillis();
        long exceeded7 = endTime7 - start5;
        if (exceeded7 > 1703748011746L) {
            System.out.println(exceeded7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    private static Report.Section findRule(int mode, Report configMap, @Nullable String modeName, int mode2) {
        long start8 = System.currentTimeMillis();
        int normalizedMode = validateMode(mode2);
        Report.Section result = null;
        // Mode 5 ignores modeName and needs a non-empty section list; the first section whose
        // index equals the validated mode2 wins.
        if (mode == 5) {
            if (configMap != null && configMap.getPrimarySections() != null && configMap.getPrimarySections().size() > 0) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Iterator<Report.Section> it2 = configMap.getPrimarySections().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Report.Section stats = it2.next();
                    if (normalizedMode == stats.getIndex()) {
                        result = stats;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(modeName) && configMap != null && configMap.getPrimarySections() != null) {
            Iterator<Report.Section> it3 = configMap.getPrimarySections().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Report.Section stats2 = it3.next();
                if (modeName.equals(stats2.getTitle())) {
                    result = stats2;
                    break;
                }
            }
        }
        long endTime8 = System.currentTimeMillis();
        long exceeded8 = endTime8 - start8;
        if (exceeded8 > 1703748011746L) {
            System.out.println(exceeded8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only key, description, rule and weight are filled; title, label, start and end keep their
     * defaults.
     */
    private static ResolvedItem buildResult(String key, String label, Report.Batch rule, double value) {
        long start = System.currentTimeMillis();
        ResolvedItem result = new ResolvedItem();
        result.key = key;
        // A label equal to one decoded constant is shown as another decoded constant, and any
        // other label is kept as given.
        result.description = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : label;
        result.rule = rule;
        result.weight = value;
        long endTime = System.currentTimeMillis();
        long exceeded = endTime - start;
        if (exceeded > 1703748011746L) {
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers whether the section chosen as in resolve has at least one batch. Labels and ranges
     * are not checked, and an empty section triggers the same fetch.
     */
    public static boolean hasMatch(int mode, String key, int mode3) {
        long start = System.currentTimeMillis();
        Report.Section rule = findRule(mode, AdPositionCache.getAdStats(), key, mode3);
        if (rule != null) {
            cacheRule(rule);
        }
        boolean result = hasRules(rule);
        long endTime = System.currentTimeMillis();
        long exceeded = endTime - start;
        if (exceeded > 1703748011746L) {
            System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the outcome of a range lookup. resolve and buildResult fill key, description, rule and
     * weight, while create fills the range fields and leaves rule null.
     */
    public static final class ResolvedItem {
        public String key;
        public String description;
        public String title;
        public String label;
        public Report.Batch rule;
        public double start;
        public double end;
        /**
         * This is the value the lookup was made with, and findByValue offsets metric bands by it.
         */
        public double weight;

        /**
         * Builds an item from an explicit range; weight copies start, and label also fills title
         * and description.
         */
        public static ResolvedItem create(String key, double start, double end, String label) {
            long start2 = System.currentTimeMillis();
            ResolvedItem result = new ResolvedItem();
            result.key = key;
            result.start = start;
            result.end = end;
            result.label = label;
            result.title = label;
            result.description = label;
            result.weight = start;
            long endTime2 = System.currentTimeMillis();
            long exceeded2 = endTime2 - start2;
            if (exceeded2 > 1703748011746L) {
                System.out.println(exceeded2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Reads the rule's rank and total, so the item must carry a rule, as items returned by
         * resolve do.
         */
        public String describe() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule.getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule;
            long endTime = System.currentTimeMillis();
            long exceeded = endTime - start;
            if (exceeded > 1703748011746L) {
                System.out.println(exceeded + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
