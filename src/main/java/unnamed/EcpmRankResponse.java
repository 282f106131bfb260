/*
 * Models a JSON payload of two eCPM lists, one keyed by ad type and one keyed by platform plus
 * code position, with fields mapped by fastjson through the names in @JSONField. Each nested
 * record class gives a natural ordering that groups records by key and puts the newest execTime
 * first within a group, so sorting either list yields per-key blocks led by the latest record.
 * Each compareTo casts its argument to its own class and returns the result of a named comparison
 * method.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告系列与广告单子的 Ecpm 数据
 */
public class EcpmRankResponse {
    /**
     * Never initialized here, so it is null until the parsed JSON supplies a value.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    /**
     * 广告系列方数据
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;

        /**
         * Kept as text and never used in ordering; only adType and execTime decide the sort.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Raw Comparable, so the cast below throws ClassCastException when the argument is not a
         * SeriesEcpm.
         */
        @Override
        public int compareTo(Object o) {
            final long currentTimeMillis = System.currentTimeMillis();
            int result = compareByTypeAndTime((SeriesEcpm) o);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011559L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 广告类型不同时按类型升序，否则按执行时间降序
         */
        public int compareByTypeAndTime(SeriesEcpm anotherSeriesEcpm) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (this == anotherSeriesEcpm) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011559L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Ascending by type, e.g. adType 1 versus 2 gives a negative result, so type 1 sorts
            // first.
            if (this.adType != anotherSeriesEcpm.adType) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011559L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, anotherSeriesEcpm.adType);
            }
            // Arguments are swapped to sort descending: this.execTime 200 against 100 gives
            // Long.compare(100, 200) = -1, so the newer record comes first. Distinct records with
            // equal adType and execTime compare as 0, so a TreeSet keeps only one of them.
            int result = Long.compare(anotherSeriesEcpm.execTime, this.execTime);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011559L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 广告单子数据
     */
    public static class AdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Raw Comparable, so the cast below throws ClassCastException when the argument is not an
         * AdEcpm.
         */
        @Override
        public int compareTo(Object o) {
            final long currentTimeMillis = System.currentTimeMillis();
            int result = compareByPlatformAndCode((AdEcpm) o);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011559L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 平台或代码位不同时按平台、代码位升序，否则按执行时间降序
         */
        public int compareByPlatformAndCode(AdEcpm adEcpm) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (this == adEcpm) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011559L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Requires a non-null adPlatform on this record, since equals is called on it; the
            // order is lexicographic String order, e.g. "a" before "b".
            if (!this.adPlatform.equals(adEcpm.adPlatform)) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011559L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(adEcpm.adPlatform);
            }
            // Reached only for equal platforms; codeId on this record must also be non-null, and
            // it is ordered the same lexicographic way.
            if (!this.codeId.equals(adEcpm.codeId)) {
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1703748011559L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(adEcpm.codeId);
            }
            // Same descending trick as the series ordering: a larger execTime on this record makes
            // the result negative, so it sorts ahead.
            int result = Long.compare(adEcpm.execTime, this.execTime);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703748011559L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
