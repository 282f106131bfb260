/*
 * A plain serializable bean. Each private field has a getter and setter that read or write it
 * directly, with no check or conversion, so nulls pass through unchanged. Numbers stay 0 and flags
 * false until set. firstRunTime is the one public field and has no accessors.
 */
package com.yao.guang.base.beans;

import java.io.Serializable;

/** The signed-in user as the server returns it: ids, the bound WeChat and Alipay accounts, server times. */
public class UserInfo implements Serializable {

    private String userId;
    private String deviceId;
    /**
     * Both times are raw longs taken from the server. Nothing here converts their unit or compares
     * them with the device clock.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    /**
     * Held as an ordinary field of a Serializable bean, so it is written out wherever the object
     * is serialized.
     */
    private String accessToken;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String headImgUrl;
    /**
     * Kept as the server's int code. Nothing here maps it to a meaning.
     */
    private int sex;
    /**
     * Independent of weixinOpenId and weixinUnionId. No setter keeps the flag and the ids in step,
     * so binding or unbinding means setting both.
     */
    private boolean bindWeixinFlag;
    private String aliUserId;
    /**
     * Like bindWeixinFlag, independent of aliUserId. A caller must update the flag and the id
     * together.
     */
    private boolean bindAliFlag;
    /** When the user first ran the app (AdFrequencyCache counts a position's first days from it). */
    public long firstRunTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }
}
