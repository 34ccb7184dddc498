/*
 * Adapts an IBasicCPUData item from the ad SDK to the ContentInfo interface, so list code can read
 * titles, images, counts and app-download details without touching the SDK type. Most getters
 * forward to the wrapped object, time that call with wall-clock milliseconds and print the elapsed
 * time only when it exceeds a fixed constant. getInfoType maps the SDK's type string to an
 * InfoType, and getBrandName relies on that mapping for ads. onClick and onImpression pass along
 * whatever ContentConfig was last given to setContentConfig, which is null until that call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

public final class BaiduContentInfo implements ContentInfo {

    /**
     * The SDK item that every data getter reads from; it is fixed at construction and declared
     * non-null.
     */
    @NonNull
    private final IBasicCPUData basicCpuData;
    /**
     * Report context for click and impression events; it stays null until setContentConfig is
     * called and can be replaced later.
     */
    private ContentConfig contentConfig;

    /**
     * Only the SDK item is supplied here, so reads work at once, but reports carry a null config
     * until setContentConfig runs.
     */
    public BaiduContentInfo(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

    @Override
    public List<String> getImageUrls() {
        // The start and cost pair brackets only the SDK call, and the print fires only when the
        // elapsed milliseconds exceed the fixed constant; the returned value is the same either
        // way, and the other methods repeat this pattern.
        long startTime = System.currentTimeMillis();
        List<String> obj = basicCpuData.getImageUrls();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        // This getter and the next four (permission URL, privacy URL, publisher, version) return
        // the SDK values unchanged, including null or empty ones.
        String obj = basicCpuData.getAppPackageName();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getAppPermissionUrl();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getAppPrivacyUrl();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getAppPublisher();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getAppVersion();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getAuthor();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The interface's singular getCommentCount reads the SDK's plural getCommentCounts with no
        // conversion.
        int obj = basicCpuData.getCommentCounts();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getLabel();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getTitle();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // The type is a constant for this class and does not depend on the wrapped data, so the
        // timing here measures only an assignment.
        ContentType obj = ContentType.INFO_BAIDU;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        // The update time stays the SDK's String, with no parsing or formatting here.
        String obj = basicCpuData.getUpdateTime();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The SDK duration is passed through with no unit conversion.
        int obj = basicCpuData.getDuration();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Not part of the interface; it hands out the wrapped SDK object itself so callers can reach
     * SDK methods directly.
     */
    public IBasicCPUData getBasicCpuData() {
        long startTime = System.currentTimeMillis();
        IBasicCPUData obj = basicCpuData;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        boolean obj = basicCpuData.isNeedDownloadApp();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getBrandName();
        // The fallback applies only when the SDK brand name is null or empty, since
        // TextUtils.isEmpty covers both, and getInfoType classifies the item as an ad. Items of
        // any other type return the null or empty value unchanged, and the getInfoType call
        // repeats its own string comparisons each time.
        if (TextUtils.isEmpty(obj) && getInfoType() == InfoType.Ad) {
            // ads without a brand name fall back to a fixed name
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();
        int obj = basicCpuData.getPlayCounts();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        // The SDK score is scaled by 1E06 and rounded, keeping six decimal places in a long: 4.5
        // becomes 4500000, and 0.1234567 gives 123456.7, which rounds to 123457.
        long obj = Math.round(basicCpuData.getScore() * 1E06);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier config; later onClick and onImpression calls use the new one.
        this.contentConfig = contentConfig;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();
        // Kept separate from getImageUrls; both lists are returned as the SDK gives them, with no
        // null or empty check.
        List<String> obj = basicCpuData.getSmallImageUrls();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getThumbUrl();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // The result is a decoded prefix joined to getImage. Java string concatenation turns a
        // null image into the text null after the prefix, so this method never returns null.
        String obj = StringDecoder.decode(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();
        String obj = basicCpuData.getHotWord();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The SDK type string is compared case-insensitively against four decoded names in order
        // (ad, info, image, video), and the first match wins. equalsIgnoreCase is called on the
        // decoded constant, so a null typeName falls through to UNKNOWN instead of throwing.
        String typeName = basicCpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(typeName)) {
            InfoType obj = InfoType.Ad;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(typeName)) {
            InfoType obj = InfoType.INFO;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(typeName)) {
            InfoType obj = InfoType.IMAGE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(typeName)) {
            InfoType obj = InfoType.VIDEO;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        } else {
            InfoType obj = InfoType.UNKNOWN;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713957214091L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        // Sends a click report carrying the current contentConfig, then gives the same config to
        // ClickTracker, then records the view click with the analytics library; with no config
        // set, null goes to both the report and the tracker.
        ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .report(contentConfig)
                .send();
        ClickTracker.setConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        // Impressions only send a report; unlike onClick, this method does not update ClickTracker
        // or call the analytics click hook.
        ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .report(contentConfig)
                .send();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214091L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
