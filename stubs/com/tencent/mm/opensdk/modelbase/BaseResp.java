// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the response WeChat hands back to the app's
// WXEntryActivity. Only the members this project calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
