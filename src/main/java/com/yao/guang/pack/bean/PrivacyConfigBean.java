package com.yao.guang.pack.bean;

/** One entry of the privacy text asset (PrivacyConfigLoader): category asked for, category shown, text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
