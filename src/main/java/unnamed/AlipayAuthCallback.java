package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Result of an Alipay sign-in (AlipayAuthHelper). */
public interface AlipayAuthCallback {
    void onResult(AlipayAuthBean authBean);

    void onError(String message);

    void onCancel();
}
