/*
 * Holds the startup settings for the video answer screen: on/off flags, answer panel sizes, start
 * and interval counts for several kinds of ads, ad ids and icon URLs. ListVideoAdapter reads
 * adDrawId1, adDrawId2, adDrawStart, adDrawInterval and answerBottom from it in its constructor.
 * As a Parcelable, writeToParcel writes the fields in a fixed order, and both the Parcel
 * constructor and readFromParcel read them back in that same order. Booleans go out as one byte, 1
 * or 0, and gameType goes through writeValue so that null is kept. A new parcelled field must be
 * added at the same spot in all three methods, or every field after it is read from the wrong
 * bytes.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

/**
 * 视频的初始化
 */
public class VideoInitBean implements Parcelable {

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 2;
    public static final int TYPE_FOUR = 1;

    private boolean active;
    private int activeType;

    private boolean showAnswerTips;

    /*答题背景的高度*/
    private int answerHeight;

    private boolean newly;

    private boolean saveList;

    private int correctTotal;

    private int adVideoStart;

    private int adVideoInterval;

    private int adDrawStart;

    private int adDrawInterval;

    private int answerInterval;

    private int adDrawId1;

    private int adDrawId2;

    private String adIconUrl;

    private int adBoxStart;

    private int adBoxInterval;

    private String adBoxIconUrl;

    private int adVideoIntervalTime;

    /*答题背景距离底部高度*/
    private int answerBottom;

    /**
     * This is boxed, unlike the other numbers, so "not set" is null rather than 0, and callers
     * must check for null before unboxing.
     */
    private Integer gameType;

    private boolean canSkipReward;

    public int getAnswerInterval() {
        return this.answerInterval;
    }

    public int getAdBoxStart() {
        return this.adBoxStart;
    }

    public int getAdVideoInterval() {
        return this.adVideoInterval;
    }

    public int getAdBoxInterval() {
        return this.adBoxInterval;
    }

    public boolean isSaveList() {
        return this.saveList;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public int getActiveType() {
        return activeType;
    }

    public int getAnswerHeight() {
        return answerHeight;
    }

    public boolean isCanSkipReward() {
        return canSkipReward;
    }

    public Integer getGameType() {
        return gameType;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public boolean isShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Mirrors the Parcel constructor read for read, so an existing instance can be refilled.
     */
    public void readFromParcel(Parcel parcel) {
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.active = parcel.readByte() != 0;
        this.activeType = parcel.readInt();
        this.showAnswerTips = parcel.readByte() != 0;
        this.answerHeight = parcel.readInt();
        this.newly = parcel.readByte() != 0;
        this.saveList = parcel.readByte() != 0;
        this.correctTotal = parcel.readInt();
        this.adVideoStart = parcel.readInt();
        this.adVideoInterval = parcel.readInt();
        this.adDrawStart = parcel.readInt();
        this.adDrawInterval = parcel.readInt();
        this.answerInterval = parcel.readInt();
        this.adDrawId1 = parcel.readInt();
        this.adDrawId2 = parcel.readInt();
        this.adIconUrl = parcel.readString();
        this.adBoxIconUrl = parcel.readString();
        this.answerBottom = parcel.readInt();
        // readValue returns the boxed Integer, or null when a null was written.
        this.gameType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = parcel.readInt();
        this.adBoxStart = parcel.readInt();
        this.adBoxInterval = parcel.readInt();
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    /**
     * The starting point given here is stored as adBoxStart.
     */
    public void setAdBoxStart(int startingPoint) {
        this.adBoxStart = startingPoint;
    }

    public void setAdBoxInterval(int interval) {
        this.adBoxInterval = interval;
    }

    public void setAdDrawId1(int adId1) {
        this.adDrawId1 = adId1;
    }


    public void setAdDrawId2(int adId2) {
        this.adDrawId2 = adId2;
    }

    public void setAnswerHeight(int answerHeight) {
        this.answerHeight = answerHeight;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdDrawStart(int startingPoint) {
        this.adDrawStart = startingPoint;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    /**
     * The value is stored as adVideoStart.
     */
    public void setAdVideoStart(int mFlowPointStart) {
        this.adVideoStart = mFlowPointStart;
    }

    /**
     * Despite the parameter name, this sets adVideoInterval; adVideoIntervalTime has its own
     * setter.
     */
    public void setAdVideoInterval(int intervalTime) {
        this.adVideoInterval = intervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + this.active + StringDecoder.decode(new byte[]{},new byte[]{}) + this.activeType + StringDecoder.decode(new byte[]{},new byte[]{}) + this.showAnswerTips + StringDecoder.decode(new byte[]{},new byte[]{}) + this.answerHeight + StringDecoder.decode(new byte[]{},new byte[]{}) + this.newly + StringDecoder.decode(new byte[]{},new byte[]{}) + this.saveList + StringDecoder.decode(new byte[]{},new byte[]{}) + this.correctTotal + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adVideoStart + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adVideoInterval + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adDrawStart + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adDrawInterval + StringDecoder.decode(new byte[]{},new byte[]{}) + this.answerInterval + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adDrawId1 + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adDrawId2 + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adIconUrl + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adBoxIconUrl + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + this.answerBottom + StringDecoder.decode(new byte[]{},new byte[]{}) + this.gameType + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adVideoIntervalTime + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adBoxStart + StringDecoder.decode(new byte[]{},new byte[]{}) + this.adBoxInterval + '}';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order defines the parcel layout: 4 boolean bytes mixed among the ints, then 2
        // strings, answerBottom, the gameType value, and 3 more ints.
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.activeType);
        parcel.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.answerHeight);
        parcel.writeByte(this.newly ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.correctTotal);
        parcel.writeInt(this.adVideoStart);
        parcel.writeInt(this.adVideoInterval);
        parcel.writeInt(this.adDrawStart);
        parcel.writeInt(this.adDrawInterval);
        parcel.writeInt(this.answerInterval);
        parcel.writeInt(this.adDrawId1);
        parcel.writeInt(this.adDrawId2);
        parcel.writeString(this.adIconUrl);
        parcel.writeString(this.adBoxIconUrl);
        parcel.writeInt(this.answerBottom);
        // writeValue writes a type tag before the value, so it can record null, which writeInt
        // cannot.
        parcel.writeValue(this.gameType);
        parcel.writeInt(this.adVideoIntervalTime);
        parcel.writeInt(this.adBoxStart);
        parcel.writeInt(this.adBoxInterval);
    }

    /**
     * Fields start at their Java defaults: 0 for ints, false for booleans, and null for the
     * strings and gameType. ListVideoAdapter treats an answerBottom of 0 as unset.
     */
    public VideoInitBean() {
    }

    /**
     * The reads must follow writeToParcel exactly. If answerBottom and gameType were swapped, for
     * example, the int would be read as a value tag and every later field would shift.
     */
    public VideoInitBean(Parcel parcel) {
        this.active = parcel.readByte() != 0;
        this.activeType = parcel.readInt();
        this.showAnswerTips = parcel.readByte() != 0;
        this.answerHeight = parcel.readInt();
        this.newly = parcel.readByte() != 0;
        this.saveList = parcel.readByte() != 0;
        this.correctTotal = parcel.readInt();
        this.adVideoStart = parcel.readInt();
        this.adVideoInterval = parcel.readInt();
        this.adDrawStart = parcel.readInt();
        this.adDrawInterval = parcel.readInt();
        this.answerInterval = parcel.readInt();
        this.adDrawId1 = parcel.readInt();
        this.adDrawId2 = parcel.readInt();
        this.adIconUrl = parcel.readString();
        this.adBoxIconUrl = parcel.readString();
        this.answerBottom = parcel.readInt();
        this.gameType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = parcel.readInt();
        this.adBoxStart = parcel.readInt();
        this.adBoxInterval = parcel.readInt();
    }

    /**
     * Parcelable needs this static field, under exactly this name, to rebuild instances through
     * the Parcel constructor.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() { 
        @Override // android.os.Parcelable.Creator
        public VideoInitBean createFromParcel(Parcel parcel) {
            return new VideoInitBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}
