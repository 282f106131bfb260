package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/** Receives WeChat sign-in results (SessionSettings), the user info and WeChat's raw responses. */
public interface RespHandler {
    void handle(SessionSettings settings);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
}
