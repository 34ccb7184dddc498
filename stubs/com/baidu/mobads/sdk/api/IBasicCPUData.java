// Stand-in for the Baidu content SDK's IBasicCPUData (com.baidu.mobads, not served): one item of a
// content feed (news, video or ad) as NativeCPUManager delivers it.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getAuthor();

    String getImage();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getType();

    String getVUrl();

    String getUpdateTime();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getLabel();

    String getHotWord();

    double getScore();

    String getBrandName();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    boolean isNeedDownloadApp();
}
