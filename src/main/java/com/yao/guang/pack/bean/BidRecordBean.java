/*
 * A plain holder for one bid, filled field by field from its constructor or left empty by the
 * no-argument one. Nothing is checked or defaulted, so null strings stay null and numbers start at
 * zero.
 */
package com.yao.guang.pack.bean;

/** A network's bid that BidRecordCache keeps per advertiser for a day (stored as JSON in MMKV). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String adxId;
    public int advertisersId;
    public double ecpm;
    public String title;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Each argument goes into the field of the same name, in declaration order.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String adxId, int advertisersId,
                         double ecpm, String title, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.adxId = adxId;
        this.advertisersId = advertisersId;
        this.ecpm = ecpm;
        this.title = title;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
