package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One entry of a position's waterfall: the config item, the loader made from it, its priority window and
 * eCPM rank, whether it has been let into a load channel, and the price rule found for its platform.
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int priority;
    public int rank;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public RangeRuleResolver.ResolvedItem resolved;
    public Report.Metrics metrics;
}
