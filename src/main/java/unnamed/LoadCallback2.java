package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Result of a position config request. */
public interface LoadCallback2 {
    void onSuccess(PositionConfigBean config);

    void onError(int code, String message);
}
