/*
 * Builds the ad SDK's content-feed request objects from a ContentHost, a ContentConfig and channel
 * id text, all held in final fields set by the constructor. buildAdRequest and
 * buildWebAdRequestParam both take a user id from AppIdentity and read dark mode and sub-channel
 * from the host. Only the list request maps text size and branches on the parsed channel id; the
 * other getters pass host or config values through.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class LoadRequest {

    private final ContentHost settings;
    private final ContentConfig contentConfig;
    private final String channelIdText;

    public LoadRequest(@NonNull ContentHost settings,
                       @NonNull ContentConfig contentConfig,
                       @NonNull String channelIdText) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelIdText = channelIdText;
    }

    public boolean isLpDarkMode() {
        // Dark mode takes its value from the host's keep-alive flag, and both builders read it
        // through this method.
        return settings.isKeepAlive();
    }

    public CPUAdRequest buildAdRequest() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        String uid = AppIdentity.getOrCreateId();
        builder.setCustomUserId(uid);
        builder.setLpFontSize(getLpFontSize());
        builder.setLpDarkMode(isLpDarkMode());
        int channelId = getChannelId();
        // With channelIdText "1080" the city comes from the host URL, while "1090" or unparsable
        // text such as "abc" sets list scene 19; other ids set neither.
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(settings.getUrl());
        } else if (channelId == 1090) {
            int listScene = 19;
            builder.setListScene(listScene);
        }
        // The sub-channel is set only when the title is neither null nor empty.
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }
        return builder.build();
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    public CPUWebAdRequestParam buildWebAdRequestParam() {
        String uid = AppIdentity.getOrCreateId();
        boolean darkMode = isLpDarkMode();
        // Unlike buildAdRequest, this sets the city for every channel and fixes font size at
        // REGULAR instead of calling getLpFontSize.
        String cityIfLocalChannel = settings.getUrl();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(uid)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(darkMode)
                .setCityIfLocalChannel(cityIfLocalChannel);
        if (!TextUtils.isEmpty(settings.getTitle())) {
            builder.setSubChannelId(settings.getTitle());
        }
        return builder.build();
    }

    public int getItemCount() {
        // Item count is the host's retry count, unchanged.
        return settings.getRetryCount();
    }

    public CpuLpFontSize getLpFontSize() {
        CpuLpFontSize fontSize;
        // Every text size other than SMALL or LARGE becomes REGULAR.
        switch (settings.getTextSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                fontSize = CpuLpFontSize.REGULAR;
                break;
        }
        return fontSize;
    }

    public ContentListener getRequestConfig() {
        return settings.getLoader();
    }

    public String getSourceId() {
        return contentConfig.sourceId;
    }

    // Falls back to channel 1090 when the channel id text is not a number
    public int getChannelId() {
        int channelId;
        try {
            channelId = Integer.parseInt(channelIdText);
        } catch (Exception e) {
            channelId = 1090;
        }
        return channelId;
    }

    public int getPageSize() {
        // Page size is the host's timeout value, unchanged.
        return settings.getTimeoutMs();
    }
}
