package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** What AdScheduler offers: start its show-time policies once, then run them on each shown loader. */
public interface AdSchedule {
  void load(AdLoader loader);

  void start();
}
