package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {

  public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final SplashTimeoutConfig INSTANCE = ConfigHolder.getInstance();
  private final MMKV storage;
  private String timeoutJson;

  public static class ConfigHolder {
    private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

    private ConfigHolder() {
    }

    public static SplashTimeoutConfig getInstance() {
      return SplashTimeoutConfig.ConfigHolder.INSTANCE;
    }
  }

  private String groupConfig;

  private SplashTimeoutConfig() {
    storage = MMKV.defaultMMKV();
  }

  /**
   * 获得单例对象
   */
  public static SplashTimeoutConfig getInstance() {
    return INSTANCE;
  }

  private boolean containsCurrentGroup(String s) {
    if (TextUtils.isEmpty(s)) {
      return false;
    }

    // 获取当前用户校验码
    String locatedTag = String.valueOf(ChecksumUtils.currentCheckDigit());

    try {
      // 拆分多个分组
      String[] split = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

      // 循环判断是否包含当前校验码
      for (String s1 : split) {
        if (locatedTag.equals(s1)) {
          return true;
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  public String getGroupValue() {
    // 获取分组校验码
    String userGroupCode = groupConfig != null ? groupConfig : storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

    if (userGroupCode != null) {
      String[] split = userGroupCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (String s : split) {
        String[] split1 = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split1.length > 1) {
          String s1 = split1[0];
          String s2 = split1[1];

          // 是否匹配当前用户校验码
          boolean flag = ChecksumUtils.containsCurrentDigit(s1);

          if (flag) {
            return s2;
          }
        }
      }
    }

    return null;
  }

  public void setGroupConfig(String groupConfig) {
    // 判断配置结果是否为空
    if (!TextUtils.isEmpty(groupConfig)) {
      // 记录刷新成功的结果
      this.groupConfig = groupConfig;
      storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), groupConfig);
    }
  }

  private int cachedTimeout = -1;
  private final int unsetValue = -2;

  public int getTimeout() {
    if (cachedTimeout == -1) {
      // 获取超时时间配置
      // 如果配置为空，则从本地存储读取
      if (TextUtils.isEmpty(timeoutJson)) {
        timeoutJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      if (!TextUtils.isEmpty(timeoutJson)) {

        // 超时时间列表
        List<FirstSplashTimeoutBean> list = null;

        try {
          list = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
        } catch (Exception e) {
        }

        if (list != null) {
          // 获取当前用户校验码
          int currentDigit = ChecksumUtils.currentCheckDigit();

          for (FirstSplashTimeoutBean bean : list) {
            if (bean.userGroup != null && bean.userGroup == currentDigit) {
              cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
              break;
            }
          }
        }
      }
    }

    // 未找到配置时缓存为未设置
    if (cachedTimeout == -1) {
      cachedTimeout = unsetValue;
    }
    return cachedTimeout;
  }


  public boolean hasTimeout() {
    return unsetValue != getTimeout();
  }

  public void setTimeoutJson(String timeoutJson) {
    // 判断超时时间配置结果是否为空
    if (!TextUtils.isEmpty(timeoutJson)) {
      // 记录刷新成功的结果
      this.timeoutJson = timeoutJson;
      storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
    }
  }
}
