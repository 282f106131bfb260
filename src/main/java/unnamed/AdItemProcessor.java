package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** A position's candidate list as the slot loads it: built, sorted, ranked and prepared off the main thread (AdPositionLoader). */
public interface AdItemProcessor {
    void loadAds(ResultCallback3<List<AdCandidate>> callback);

    List<AdCandidate> buildItems();

    List<AdCandidate> sortItems(List<AdCandidate> list, Comparator<AdCandidate> comparator);

    List<AdCandidate> prepareItems(List<AdCandidate> items);

    List<AdCandidate> rankByEcpm(List<AdCandidate> candidates);

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String tag, String logPrefix);
}
