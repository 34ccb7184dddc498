package com.talratra.guang.base.beans;

/**
 * 登录用户信息（服务端返回）
 */
public class UserInfo {
    private String userId;
    private long ctime;
    private String currentCity;
    private String aliUserId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private long currentTimeStamp;
    private String deviceId;
    private int mustangUserNum;
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String accessToken;
    private String weixinUnionId;
    private String weixinOpenId;

    public String getUserId() {
        return userId;
    }

    public long getCtime() {
        return ctime;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + ", currentCity=" + currentCity + "}";
    }
}
