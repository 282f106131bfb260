package com.qq.e.ads.dfa;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
