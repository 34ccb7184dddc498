/*
 * Abstract RemoteViews base that carries the shown drama's title, subtitle and jump target in
 * public fields. The manager and its click receiver read them, and subclasses set them in
 * loadContent.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback10;

/**
 * @describe 记录当前展示的剧场信息
 *
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String jumpTarget;

    public String title;

    public String subTitle;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    /**
     * The manager posts only after a true result.
     */
    public abstract void loadContent(ResultCallback10<Boolean> callback);
}
