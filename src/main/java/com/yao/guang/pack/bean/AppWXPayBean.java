package com.yao.guang.pack.bean;

/** A WeChat Pay order as the server hands it over (parsed by fastjson in WxPayHandler.startPay). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
