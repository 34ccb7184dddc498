/*
 * Describes one content entry that list code reads. Implementations must supply the fields
 * declared without a body. Every platform getter has a default that gives null, false or 0. A
 * platform implementation can therefore fill only its own fields, and the list-facing getters
 * follow them.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 一条资讯内容。列表项按 getTags / getCoverUrl / getContentId / isFree / getLikeCount 读取，
 * 平台内容以小图、大图、品牌名、是否需下载应用和播放数给出，默认实现把前者接到后者上
 */
public interface ContentInfo {

    List<String> getImageUrls();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    InfoType getInfoType();

    void onClick(View view);

    void onImpression(View view);

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }

    default String getBrandName() {
        return null;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default int getPlayCounts() {
        return 0;
    }

    default long getScore() {
        return 0L;
    }

    default String getHotWord() {
        return null;
    }

    /**
     * With neither this method nor getSmallImageUrls overridden, the result is null.
     */
    default List<String> getTags() {
        return getSmallImageUrls();
    }

    default String getCoverUrl() {
        return getImageUrl();
    }

    /**
     * Under the default, items with the same brand name report the same content id.
     */
    default String getContentId() {
        return getBrandName();
    }

    /**
     * Under the default, an item that needs an app download reports true here, and one that does
     * not reports false.
     */
    default boolean isFree() {
        return isNeedDownloadApp();
    }

    /**
     * The default chain ends at 0 when getPlayCounts is not overridden.
     */
    default int getLikeCount() {
        return getPlayCounts();
    }

    default long getCreateTime() {
        return 0L;
    }

    default String getDescription() {
        return null;
    }

    default String getContentUrl() {
        return null;
    }
}
