package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether an ad source item of a position's config is left out of loading. */
public interface PlatformFilter {
    boolean shouldSkip(PositionConfigBean.PositionConfigItem configItem);
}
