package com.qq.e.comm.pi;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
