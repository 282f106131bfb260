package com.syvetor.basis.componentprovider.account.other;

/** Progress of a sign-in started from the app. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
