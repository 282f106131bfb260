package com.bytedance.sdk.openadsdk;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
