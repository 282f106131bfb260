package com.qq.e.ads;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
/* Price and bidding notices of a loaded ad: the price is the one the request's token carried (-1: none). */
public abstract class LiteAbstractAD {
    protected final String posId;
    protected final int ecpm;
    String biddingResult;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.ecpm = StandIn.priceOf(token);
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm < 0 ? "" : String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        biddingResult = "win " + price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        biddingResult = "loss " + price + " " + reason;
    }
}
