/*
 * Adapts a Baidu content-feed item so it can appear in a list with several item types. Every
 * ContentInfo getter, plus click and impression handling, forwards to the wrapped
 * BaiduContentInfo. getItemType instead inspects the item's raw IBasicCPUData to choose one of
 * three layout codes. The wrapper keeps no state beyond the wrapped reference, so callers see
 * exactly what the wrapped object returns, and getAdData hands that object back for code that
 * needs it directly.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class AdItemWrapper implements MultiItemEntity, ContentInfo {

    /**
     * Layout codes returned by getItemType; the multi-image code is also the fallback when no
     * other rule matches.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Set once in the constructor and read by every getter and callback, so it must be non-null
     * before any of them runs.
     */
    private final BaiduContentInfo wrapped;

    public AdItemWrapper(BaiduContentInfo wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public List<String> getImageUrls() {
        return wrapped.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return wrapped.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return wrapped.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return wrapped.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return wrapped.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return wrapped.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return wrapped.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return wrapped.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Classification reads the SDK data's own image lists rather than this wrapper's getters;
        // the data and its type are dereferenced without checks, so both must be non-null.
        IBasicCPUData data = wrapped.getBasicCpuData();
        String type = data.getType();
        // 视频、多图
        List<String> largeImageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // 视频类型信息
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
          || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
          && !TextUtils.isEmpty(data.getVUrl()))) {
            return TYPE_VIDEO;
        }
        // 多图类型
        if ((smallImageUrls != null && smallImageUrls.size() >= 3)
          || (largeImageUrls != null && largeImageUrls.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        }
        // 单图类型
        if ((smallImageUrls != null && smallImageUrls.size() == 1)
          || (largeImageUrls != null && largeImageUrls.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        }
        return TYPE_MULTI_IMAGE;
    }

    @Override
    public String getLabel() {
        return wrapped.getLabel();
    }

    @Override
    public String getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public ContentType getType() {
        return wrapped.getType();
    }

    @Override
    public String getUpdateTime() {
        return wrapped.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return wrapped.getVideoDuration();
    }

    public BaiduContentInfo getAdData() {
        return wrapped;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return wrapped.isNeedDownloadApp();
    }

    @Override
    public String getDescription() {
        return wrapped.getDescription();
    }

    @Override
    public int getPlayCounts() {
        return wrapped.getPlayCounts();
    }

    @Override
    public long getScore() {
        return wrapped.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return wrapped.getSmallImageUrls();
    }

    @Override
    public String getThumbUrl() {
        return wrapped.getThumbUrl();
    }

    @Override
    public String getImageUrl() {
        return wrapped.getImageUrl();
    }

    @Override
    public String getBrandName() {
        return wrapped.getBrandName();
    }

    @Override
    public InfoType getInfoType() {
        return wrapped.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click first, then the view click is reported to the
        // analytics auto-track helper that the annotation above refers to.
        wrapped.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        wrapped.onImpression(view);
    }

}
