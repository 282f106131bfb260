package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdScheduler implements AdSchedule {
  private final List<AdClickPolicy> handlers = new ArrayList<>();

  public static class SchedulerHolder {
    private static final AdScheduler INSTANCE = new AdScheduler();

    private SchedulerHolder() {
    }

    public static AdScheduler getInstance() {
      long startTime = System.currentTimeMillis();
      try {

        return AdScheduler.SchedulerHolder.INSTANCE;

      } finally {
        long costLogThreshold = 1703748011790L;
        long cost = System.currentTimeMillis() - startTime;
        // 耗时记录
        if (cost > costLogThreshold) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  public static AdScheduler getInstance() {
    long startTime = System.currentTimeMillis();
    try {

      return AdScheduler.SchedulerHolder.getInstance();

    } finally {
      long costLogThreshold = 1703748011791L;
      long cost = System.currentTimeMillis() - startTime;
      // 耗时记录
      if (cost > costLogThreshold) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  private void startHandler(AdClickPolicy policy) {
    long startTime = System.currentTimeMillis();
    try {
      // 执行 处理器
      policy.setCallback(new AdClickPolicy.RevenueCallback() {
        @Override
        public void onRevenue(String reason) {
          long startTime = System.currentTimeMillis();
          try {

            ConfigManager.getInstance().reportError(policy.getPolicyCode(), reason);

          } finally {
            long costLogThreshold = 1703748011790L;
            long cost = System.currentTimeMillis() - startTime;
            // 耗时记录
            if (cost > costLogThreshold) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      });

    } finally {
      long costLogThreshold = 1703748011791L;
      long cost = System.currentTimeMillis() - startTime;
      // 耗时记录
      if (cost > costLogThreshold) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  private void loadHandler(AdClickPolicy policy, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    try {
      // 执行 处理器
      policy.execute(loader, new AdClickPolicy.RevenueCallback() {
        @Override
        public void onRevenue(String reason) {
          long startTime = System.currentTimeMillis();
          try {

            ConfigManager.getInstance().reportError(policy.getPolicyCode(), reason);

          } finally {
            long costLogThreshold = 1703748011790L;
            long cost = System.currentTimeMillis() - startTime;
            // 耗时记录
            if (cost > costLogThreshold) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      });

    } finally {
      long costLogThreshold = 1703748011791L;
      long cost = System.currentTimeMillis() - startTime;
      // 耗时记录
      if (cost > costLogThreshold) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void load(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    try {
      if (loader == null) {
        return;
      }

      for (AdClickPolicy handler : handlers) {
        TaskExecutor3.executeTimed(() -> loadHandler(handler, loader));
      }

    } finally {
      long costLogThreshold = 1703748011791L;
      long cost = System.currentTimeMillis() - startTime;
      // 耗时记录
      if (cost > costLogThreshold) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void start() {
    long startTime = System.currentTimeMillis();
    try {
      for (AdClickPolicy handler : handlers) {
        TaskExecutor3.executeTimed(() -> startHandler(handler));
      }

    } finally {
      long costLogThreshold = 1703748011791L;
      long cost = System.currentTimeMillis() - startTime;
      // 耗时记录
      if (cost > costLogThreshold) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  private AdScheduler() {
    handlers.add(AdRevenueTracker.getInstance());
    handlers.add(new AdRevenueTracker2());
    handlers.add(new PriceReportStrategy());
    handlers.add(new PriceLoader());
    handlers.add(new AdClickCounter());
    handlers.add(new AdCountStrategy());
  }
}
