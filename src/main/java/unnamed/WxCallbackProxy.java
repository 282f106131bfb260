/*
 * Forwards WeChat SDK responses and general callback data to a replaceable RespHandler kept in one
 * field, so the receiver can be swapped through setDelegate. handle and onResp pass their argument
 * on only when a delegate is set and drop it otherwise, while onUserInfo never forwards. Each
 * method times its own body against the same fixed constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * 微信回调转发器
 */
public class WxCallbackProxy implements RespHandler {

    /**
     * 实际处理者
     */
    private RespHandler delegate;

    /**
     * 设置实际处理者
     *
     * @param delegate 实际处理者
     */
    public void setDelegate(RespHandler delegate) {
        long start = System.currentTimeMillis();
        // Null is accepted and turns later handle and onResp calls into no-ops.
        this.delegate = delegate;
        long end = System.currentTimeMillis();
        if (end - start > 1703748011520L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 转发给实际处理者
     *
     * @param data 回调数据
     */
    @Override
    public void handle(SessionSettings data) {
        long start = System.currentTimeMillis();
        // The null check means a call made before setDelegate returns quietly instead of throwing.
        if (delegate != null) {
            delegate.handle(data);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011520L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不做处理
     *
     * @param info 用户信息
     */
    @Override
    public void onUserInfo(UserInfo info) {
        // Nothing is forwarded here, so only the timing check runs.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703748011520L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将微信响应转发给实际处理者
     *
     * @param resp 微信响应
     */
    @Override
    public void onResp(BaseResp resp) {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703748011520L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
