/*
 * Callback contract for a content ad's lifecycle (loaded, load failed, ready, shown, clicked,
 * closed, error), where most events carry the ContentAdType involved and getAdId supplies the ad
 * identifier.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener2 {
    /**
     * 广告加载成功
     */
    void onLoaded();

    /**
     * 广告加载失败
     *
     * @param error 错误原因
     */
    void onLoadedError(String error);

    /**
     * 广告展示
     */
    void onAdShown(ContentAdType adType);

    /**
     * 广告点击
     */
    void onAdClicked(ContentAdType adType);

    /**
     * 广告关闭
     */
    void onAdClosed();

    void onAdError(ContentAdType type, String error);

    String getAdId();

    void onAdReady(ContentAdType adType);
}
