// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by Maven Central and
// needs the WeChat app. Only the members this project calls. A request goes nowhere: see WXAPIFactory.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
