package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** Where a slot's chain stands: the best loader found (head) and the loader now in turn (current). */
public class AdPair {
    public AdLoader head;
    public AdLoader current;
}
