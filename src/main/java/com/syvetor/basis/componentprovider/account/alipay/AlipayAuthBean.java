package com.syvetor.basis.componentprovider.account.alipay;

/** An Alipay sign-in: the auth code and the Alipay user id. */
public class AlipayAuthBean {
    private String authCode;
    private String userId;

    public AlipayAuthBean() {
    }

    public AlipayAuthBean(String authCode, String userId) {
        this.authCode = authCode;
        this.userId = userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
