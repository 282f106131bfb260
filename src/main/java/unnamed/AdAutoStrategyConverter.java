/*
 * Turns an ad auto-strategy protobuf response into a Report, and can turn a finished Report back
 * into a text summary. convertResponse fills the primary sections from the first strategy list and
 * the secondary sections from the V2 list. Each strategy becomes a Section, through
 * convertStrategy or the same steps written inline. Its tables become Batches through
 * convertTables, and each table's details become Metrics through convertDetails.
 * describeStrategies builds a string from a group label, the section count and the section titles;
 * every method is static and no state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyConverter {

    /**
     * Maps one strategy: its id becomes the title, its ad position type the index, and its tables
     * the batches. Batches is null when the strategy has no tables, because that is what
     * convertTables returns.
     */
    public static Report.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        // Each method here records its start time and, just before returning, prints the elapsed
        // milliseconds with a decoded suffix only when they exceed a fixed threshold; the check
        // never changes the returned value.
        long __start = System.currentTimeMillis();
        Report.Section result = new Report.Section();
        result.setTitle(strategy.getAutoStrategyId());
        result.setIndex(strategy.getAdPositionType());
        result.setBatches(convertTables(strategy.getAdAutoStrategyTablesList()));
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011562L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static ArrayList<Report.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long __start = System.currentTimeMillis();
        ArrayList<Report.Metrics> result = null;
        // Null or empty input yields null rather than an empty list, so anyone reading a Batch's
        // metrics must allow for null.
        if (details != null && details.size() > 0) {
            result = new ArrayList<Report.Metrics>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Report.Metrics item = new Report.Metrics();
                // Both gaps pass through an (int) cast, which narrows whatever type the getter
                // returns; for a double, 12.9 would become 12. The high gap fills height and the
                // low gap fills width.
                item.setHeight((int) detail.getEcpmGapHigh());
                item.setWidth((int) detail.getEcpmGapLow());
                item.setDepth(detail.getOrdinate());
                item.setRatio(detail.getProbability());
                result.add(item);
            }
        }
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011562L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String describeStrategies(Report report) {
        long __start = System.currentTimeMillis();
        ArrayList<Report.Section> primarySections = report.getPrimarySections();
        ArrayList<Report.Section> secondarySections = report.getSecondarySections();
        StringBuilder builder = new StringBuilder();
        List<Report.Section> allSections = new ArrayList<Report.Section>();
        int primaryCount = primarySections != null ? primarySections.size() : 0;
        String label = "";
        // label starts empty and is set here only when primary sections exist; the same step
        // queues those sections for listing.
        if (primaryCount > 0) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            allSections.addAll(primarySections);
        }
        int secondaryCount = secondarySections != null ? secondarySections.size() : 0;
        // totalCount adds both lists, whichever group's titles end up listed; with 2 primary and 3
        // secondary sections it is 5.
        int totalCount = primaryCount + secondaryCount;
        // Secondary sections are queued only while label is still empty, so with 2 primary and 3
        // secondary sections only the 2 primary titles are listed.
        if (TextUtils.isEmpty(label)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            allSections.addAll(secondarySections);
        }
        builder
            .append(label)
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(totalCount)
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title block is written only when there is at least one section, and every title, the
        // last included, is followed by the same separator.
        if (totalCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Report.Section section : allSections) {
                builder
                    .append(section.getTitle())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011562L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static ArrayList<Report.Batch> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long __start = System.currentTimeMillis();
        ArrayList<Report.Batch> result = null;
        // The empty rule is the same as in convertDetails: having no tables gives null batches.
        if (tables != null && tables.size() > 0) {
            result = new ArrayList<Report.Batch>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Report.Batch batch = new Report.Batch();
                batch.setCount(table.getAbscissa());
                // Bid prices are narrowed by (int) casts in the same way as the ECPM gaps: the
                // high price becomes total and the low price becomes rank, while abscissa goes to
                // count without a cast.
                batch.setTotal((int) table.getBidPriceHigh());
                batch.setRank((int) table.getBidPriceLow());
                // Metrics may be null when a table has no details; the list of ad platforms is
                // passed through as labels.
                batch.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                batch.setLabels(table.getAdPlatformsList());
                result.add(batch);
            }
        }
        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011562L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Report convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long __start = System.currentTimeMillis();
        Report report = new Report();

        // The first list fills the primary sections, using convertStrategy's steps written inline,
        // and the list is attached to the report before it is filled.
        List<AdAutoStrategyProto.AdAutoStrategy> firstList = response.getAutoStrategiesList();
        if (firstList != null) {
            ArrayList<Report.Section> sections1 = new ArrayList<Report.Section>();
            report.setPrimarySections(sections1);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : firstList) {
                Report.Section section = new Report.Section();
                section.setTitle(strategy.getAutoStrategyId());
                section.setIndex(strategy.getAdPositionType());
                section.setBatches(convertTables(strategy.getAdAutoStrategyTablesList()));
                sections1.add(section);
            }
        }

        // The V2 list fills the secondary sections through convertStrategy, so both groups map a
        // strategy the same way; a list that is present but empty leaves an empty section list,
        // not null.
        List<AdAutoStrategyProto.AdAutoStrategy> secondList = response.getAutoV2StrategiesList();
        if (secondList != null) {
            ArrayList<Report.Section> sections2 = new ArrayList<Report.Section>();
            report.setSecondarySections(sections2);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : secondList) {
                sections2.add(convertStrategy(strategy));
            }
        }

        long __dur = System.currentTimeMillis() - __start;
        if (__dur > 1703748011562L) {
            System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return report;
    }
}
