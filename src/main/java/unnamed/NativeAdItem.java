/*
 * Describes one native ad or content item that a view can render: identifiers and type, display
 * text, cover and extra images, video and engagement counts, link and publish time. onImpression
 * and onClick receive the displayed View. The remaining getters describe an app being promoted.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 原生广告接口
 */
public interface NativeAdItem {

    // 信息ID
    String getContentId();

    // 内容类型
    InfoType getInfoType();

    // 广告类型
    ContentType getType();

    // 作者
    String getAuthor();

    // 标题
    String getTitle();

    // 描述
    String getDescription();

    // 封面图地址
    String getCoverUrl();

    // 其他图片地址
    List<String> getImageUrls();

    // 是否为视频
    boolean hasVideo();

    // 视频播放时长
    int getVideoDuration();

    // 浏览数
    int getViewCount();

    // 评论数
    int getCommentCount();

    // 标签
    String getLabel();

    // 跳转链接
    String getLink();

    // 发布时间
    long getPublishTime();

    // 标签列表
    List<String> getTags();

    // 曝光事件
    void onImpression(View view);

    // 点击事件
    void onClick(View view);

    /**
     * Unlike getPublishTime, which returns a long, getUpdateTime returns a String.
     */
    String getAppVersion();

    String getAppPublisher();

    String getUpdateTime();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

}
