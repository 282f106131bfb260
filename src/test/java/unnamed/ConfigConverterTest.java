/*
 * Checks ConfigConverter.convertAdConfigResp, which turns the server's protobuf AdConfigResp into
 * the PositionConfigBean the loaders read. Plain rules become config items, bid rules become bid
 * configs, and the position's fields, limits and maps carry over. An empty reply keeps the bean's
 * defaults, and a null reply gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;

/** A position's ad config as the server sends it in protobuf, turned into the PositionConfigBean the loaders use. */
public class ConfigConverterTest {

    /**
     * Every rule gets ad type 2 and outSort 3, so the conversion can be checked to carry outSort
     * over as the item's priorityS.
     */
    private static AdConfigProto.AdConfigResp.AdRuleConfig rule(String adId, String platform, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId(adId).setAdPlatform(platform).setAdType(2).setEcpm(ecpm).setOutSort(3).build();
    }

    @Test
    public void positionConfigComesThroughTheProtobufReply() throws Exception {
        AdConfigProto.AdConfigResp wire = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(rule("w1", "CSJ", 12.5))
                .addBidConfigs(rule("b1", "GDT", 30))
                .setAdPositionType(4)
                .setStgId("stg")
                .setRealTimeBidType(1)
                .addLimitPlatform("KS")
                .putPredictEcpmMap("w1", 9.0)
                .setFillAdTargetNum(2)
                .build();

        // Serialising and parsing back makes the converter read a reply as it comes off the wire,
        // not the builder's own object.
        PositionConfigBean bean = ConfigConverter.convertAdConfigResp(AdConfigProto.AdConfigResp.parseFrom(wire.toByteArray()));

        assertEquals(1, bean.getAdConfig().size());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("w1", item.getAdId());
        assertEquals("CSJ", item.getAdPlatform());
        assertEquals(12.5, item.getThirdEcpm(), 0);
        assertEquals(3, item.getPriorityS());
        assertEquals("b1", bean.getBidConfigs().get(0).getAdId());
        assertEquals(4, bean.getAdPositionType());
        assertEquals("stg", bean.getStgId());
        // With real-time bid type 1 set on the reply, the bean reports a bid strategy.
        assertTrue(bean.isBidStrategy());
        assertEquals("KS", bean.getLimitPlatform().get(0));
        assertEquals(9.0, bean.getPredictEcpmMap().get("w1"), 0);
        assertEquals(2, bean.getFillAdTargetNum());
    }

    @Test
    public void emptyReplyKeepsDefaultsAndAsksForAtLeastOneAd() {
        // The default instance has every field unset: the bean still asks for one ad, leaves ids
        // and the config list null, and counts as empty.
        PositionConfigBean bean = ConfigConverter.convertAdConfigResp(AdConfigProto.AdConfigResp.getDefaultInstance());

        assertEquals(1, bean.getFillAdTargetNum());
        assertNull(bean.getModuleId());
        assertNull(bean.getStgId());
        assertNull(bean.getAdConfig());
        assertTrue(bean.isEmpty());
        assertNull(ConfigConverter.convertAdConfigResp(null));
    }
}
