package com.talratra.guang.pack.bean;

/** The best bid a position type has seen in a session: who bid, how much, when, and whether it was shown. */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int adPositionType;
    public double ecpm;
    public String adId;
    public boolean isShowed;
    public long requestTime;

    /**
     * Strings start null, numbers 0 and isShowed false until they are assigned.
     */
    public BidRecordBean() {
    }

    /**
     * Arguments are stored in this order. sessionId, sourceSessionId, sourceId and sourceType are
     * four strings in a row, so swapping two of them still compiles.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int adPositionType,
                         double ecpm, String adId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.adPositionType = adPositionType;
        this.ecpm = ecpm;
        this.adId = adId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
