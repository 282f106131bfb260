package cn.zenbedex.mobrisk;

/** Stand-in for the device-fingerprint SDK's callback. */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
