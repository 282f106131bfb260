/*
 * Builds an auto-strategy response with protobuf, round-trips it through bytes, and converts it
 * with AdAutoStrategyConverter. The test checks how each proto field lands in the Report's
 * sections, batches and metrics, and that auto strategies go to the primary sections while V2
 * strategies go to the secondary ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;

/** The auto strategies the server sends (protobuf) as the Report the strategy cache keeps. */
public class AutoStrategyConverterTest {

    @Test
    public void strategiesBecomeReportSections() throws Exception {
        // This builds one strategy with one table and one detail, so every list read below is at
        // index 0.
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(5)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2).setBidPriceHigh(80).setBidPriceLow(20).addAdPlatforms("CSJ")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(15).setEcpmGapLow(5).setOrdinate(1).setProbability(0.5)))
                .build();
        // The same strategy goes in as both kinds, with only its id changed, so the two section
        // lists can be told apart.
        AdAutoStrategyProto.AdAutoStrategyResponse wire = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy).addAutoV2Strategies(strategy.toBuilder().setAutoStrategyId("s2"))
                .build();

        Report report = AdAutoStrategyConverter.convertResponse(
                AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(wire.toByteArray()));

        // The id becomes the title and the position type becomes the index. In the batch, abscissa
        // becomes count, the high and low bid prices become total and rank, the platforms become
        // labels, and the probability becomes the metric's ratio.
        Report.Section first = report.getPrimarySections().get(0);
        assertEquals("s1", first.getTitle());
        assertEquals(5, first.getIndex());
        Report.Batch batch = first.getBatches().get(0);
        assertEquals(2, batch.getCount());
        assertEquals(80, batch.getTotal());
        assertEquals(20, batch.getRank());
        assertEquals("CSJ", batch.getLabels().get(0));
        assertEquals(0.5, batch.getMetrics().get(0).getRatio(), 0);
        assertEquals("s2", report.getSecondarySections().get(0).getTitle());
    }

    @Test
    public void strategyWithoutTablesHasNoBatches() {
        // A strategy without tables gives null batches, not an empty list.
        Report.Section section = AdAutoStrategyConverter.convertStrategy(
                AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("x").build());
        assertNull(section.getBatches());
    }
}
