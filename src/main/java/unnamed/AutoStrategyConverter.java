/*
 * Converts an auto-strategy protobuf response into a Report, and renders a Report as a short
 * summary string. parseResponse fills the primary sections from the flash list, and each of those
 * sections carries batches built by buildGroups; buildGroups in turn attaches metrics built by
 * buildItems. Address entries become secondary sections through buildAddress. serialize reads only
 * section counts and titles, so batches, metrics, index and note never reach its output. Every
 * method is static and keeps no state between calls, and each one times itself with the wall
 * clock.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter
{
    /**
     * Each address becomes a section that reuses the strategy id as title and the position type as
     * index, and keeps the URL in the note. Batches are set to null on purpose, so any code that
     * reads secondary sections must null-check them.
     */
    private static Report.Section buildAddress(AdAutoStrategyFileProto.AutoStrategyAddress addressProto)
    {
        long startTime = System.currentTimeMillis();
        Report.Section address = new Report.Section();
        address.setTitle(addressProto.getAutoStrategyId());
        address.setIndex(addressProto.getAdPositionType());
        address.setBatches(null);
        address.setNote(addressProto.getUrl());

        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed this fixed threshold. The same
        // timing wrapper repeats in every method of this class.
        if ((endTime - startTime) > 1703748011562L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns null, not an empty list, when items is null or empty, so a group with no detail rows
     * ends up with null metrics. Otherwise each item becomes one Metrics in list order.
     */
    private static ArrayList<Report.Metrics> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items)
    {
        long startTime = System.currentTimeMillis();
        ArrayList<Report.Metrics> metricsList = null;

        if (items != null && items.size() > 0)
        {
            metricsList = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items)
            {
                Report.Metrics metrics = new Report.Metrics();
                // The int cast narrows the proto value and truncates toward zero, so a fractional
                // gap such as 12.9 would be stored as 12.
                metrics.setHeight((int) item.getEcpmGapHigh());
                metrics.setWidth((int) item.getEcpmGapLow());
                metrics.setDepth(item.getOrdinate());
                metrics.setRatio(item.getProbability());

                metricsList.add(metrics);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011562L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metricsList;
    }

    /**
     * Output order is the total count, a literal, the primary count, then the primary titles, then
     * a literal and the secondary count, then the secondary titles. Each title is followed by a
     * fixed separator literal. For example, 2 primary and 1 secondary sections give total 3,
     * primary 2 with two titles, and secondary 1 with one title.
     */
    public static String serialize(Report report)
    {
        long startTime = System.currentTimeMillis();
        ArrayList<Report.Section> primarySections = report.getPrimarySections();
        ArrayList<Report.Section> secondarySections = report.getSecondarySections();

        // A null list counts as zero, so a Report whose lists were never set still serializes.
        int primarySectionCount = primarySections != null ? primarySections.size() : 0;
        int secondarySectionCount = secondarySections != null ? secondarySections.size() : 0;
        int total = primarySectionCount + secondarySectionCount;

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.append(total);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(primarySectionCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The title block and its enclosing literals are written only for a positive count, so an
        // empty list and a null list give the same output.
        if (primarySectionCount > 0)
        {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Report.Section item : primarySections)
            {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        builder.append(secondarySectionCount);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same rule as for primary sections: the block is skipped when there are no secondary
        // sections.
        if (secondarySectionCount > 0)
        {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Report.Section item : secondarySections)
            {
                builder.append(item.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = builder.toString();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011562L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Like buildItems, this returns null for a null or empty list. Each group becomes a Batch. The
     * abscissa becomes the count, and the high and low bid prices are narrowed to int as total and
     * rank. The detail rows go through buildItems, and the list from getAdPlatformsList is set as
     * the labels.
     */
    private static ArrayList<Report.Batch> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups)
    {
        long startTime = System.currentTimeMillis();
        ArrayList<Report.Batch> batches = null;

        if (groups != null && groups.size() > 0)
        {
            batches = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups)
            {
                Report.Batch batch = new Report.Batch();
                batch.setCount(group.getAbscissa());
                batch.setTotal((int) group.getBidPriceHigh());
                batch.setRank((int) group.getBidPriceLow());
                batch.setMetrics(buildItems(group.getAutoStrategyDetailsList()));
                batch.setLabels(group.getAdPlatformsList());

                batches.add(batch);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011562L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return batches;
    }

    /**
     * Primary sections follow the order of the flash configs, and secondary sections follow the
     * order of the address entries. A section list is set on the Report only when the matching
     * proto list is non-null. An empty proto list still gives an empty, non-null section list.
     */
    public static Report parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response)
    {
        long startTime = System.currentTimeMillis();
        Report report = new Report();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null)
        {
            ArrayList<Report.Section> sections = new ArrayList<>();
            report.setPrimarySections(sections);

            // Unlike address sections, flash sections leave the note unset and get their batches
            // from the config's strategy tables.
            Report.Section flash = null;
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList)
            {
                flash = new Report.Section();
                flash.setTitle(config.getAutoStrategyId());
                flash.setIndex(config.getAdPositionType());
                flash.setBatches(buildGroups(config.getAdAutoStrategyTablesList()));

                sections.add(flash);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressList = response.getAddrList();
        if (addressList != null)
        {
            ArrayList<Report.Section> addresses = new ArrayList<>();
            report.setSecondarySections(addresses);

            for (AdAutoStrategyFileProto.AutoStrategyAddress addressProto : addressList)
            {
                addresses.add(buildAddress(addressProto));
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748011562L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return report;
    }
}
