/*
 * Serializable holder for scene and ad ids, with public fields and read-only getters. Each getter
 * returns its field unchanged, or null when the field was never assigned. There are no setters, so
 * values are written to the public fields directly.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field null.
 */
public class SceneConfig implements Serializable {

    public String adId;

    public String adInsertId;

    public String id;

    public String placeId;

    /**
     * A free-form string; nothing in this class checks it against the ContentPlatform constants.
     */
    public String platformName;

    public String sceneId;

    /**
     * Returns adId as stored, with no default value and no trimming.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = adId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reading adInsertId through this getter or directly from the field gives the same value.
     */
    public String getAdInsertId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = adInsertId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = id;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = placeId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getPlatformName() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = platformName;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * As with the other getters, a null sceneId passes through to the caller unchanged.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis(),elapsedTime;
        String result = sceneId;
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957214064L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
