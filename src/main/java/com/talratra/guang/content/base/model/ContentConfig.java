/*
 * Serializable content configuration that holds ad, channel and placement ids as public string
 * fields, with JSON keys mapped onto several ad-id fields. getChannelId turns the first channel id
 * into an int, with a fallback. getSessionId creates a session id on first use, and that id stays
 * fixed until setSessionId replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.EventReporter5;

/**
 * 内容配置
 */

public class ContentConfig implements Serializable {

    public String adPosId;

    public String audienceId;

    public List<String> channelIds;


    /**
     * fastjson reads and writes this field under the JSON key in the annotation, not under the
     * field name; the four fields below follow the same rule.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    public String platform;

    public String sourceId;

    public String stgId;

    public String type;

    public String prdId;

    public String promoteId;

    public String contentPosId;

    public String contentPosName;

    /**
     * 样式
     */
    public String style;

    /**
     * Private but not transient, so it is serialized with the object. It is read and set through
     * getSessionId and setSessionId.
     */
    private String mSessionId;

    public ContentConfig() {
    }

    /**
     * Only the first list entry is used. A null or empty list, an empty first entry, or text that
     * Integer.parseInt rejects all give 1090. For example, ["2048","7"] returns 2048, while
     * ["abc"] and [" 12"] return 1090.
     */
    public int getChannelId(){
        long startTime = System.currentTimeMillis(),elapsedTime;
        if (channelIds == null || channelIds.isEmpty()) {
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713957214062L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1090;
        }
        String channelStr = channelIds.get(0);
        int channelId = 1090;
        if (TextUtils.isEmpty(channelStr)) {
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713957214062L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return channelId;
        }
        try {
            // Any parse exception is swallowed, which leaves channelId at its default.
            channelId = Integer.parseInt(channelStr);
        }catch (Exception ignored){

        }
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214062L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channelId;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        // Both null and empty trigger generation, so passing either to setSessionId makes the next
        // call here create a new id.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = EventReporter5.generateUniqueId();
        }
        String sessionId = mSessionId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214063L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis(),elapsedTime;
        this.mSessionId = sessionId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214063L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
