/*
 * Wraps a ContentInfo so that every getter and both view callbacks forward to one delegate and
 * return its result untouched. Each forwarded call sits between two System.currentTimeMillis
 * reads, and the difference is printed, with a decoded suffix, only when it exceeds a fixed limit.
 * onClick also reports the click to SensorsData after the delegate has handled it. The wrapper
 * holds no state besides the delegate.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容信息装饰器（代理），所有方法都会计时，超过阈值时打印执行时间
 */
public class TimedContentInfo implements ContentItem, ContentInfo {

    /**
     * Set once in the constructor and never replaced; it is not null-checked, so a null delegate
     * surfaces as a NullPointerException on the first forwarded call rather than at construction.
     */
    private final ContentInfo delegate;

    /**
     * Wrapping an instance that is already a TimedContentInfo nests the timers, each level
     * measuring the inner one's time plus its own.
     */
    public TimedContentInfo(ContentInfo delegate) {
        this.delegate = delegate;
    }

    // 以下方法都委托给 delegate，并在耗时超过阈值时打印执行时间
    @Override
    public List<String> getImageUrls() {
        // Wall-clock time is used, so a system clock change between the two reads can make elapsed
        // too large or negative; the same pattern repeats in every method below.
        long startTime = System.currentTimeMillis();
        // If the delegate throws, the exception propagates and the elapsed check below is skipped,
        // so failed calls are never timed.
        List<String> result = delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        // The limit is 1713957208000 + 980 = 1713957208980 ms; for example, a call taking 50 ms
        // gives elapsed 50, the test is false and nothing prints.
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The list is whatever object the delegate returned; this wrapper neither copies nor
        // filters it, and a null from the delegate passes straight through.
        return result;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        // Package name, permission URL, privacy URL, publisher and version all pass through the
        // same way, each a String the wrapper leaves unchanged.
        String result = delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The int count is returned exactly as the delegate gives it; no default is substituted
        // when the delegate reports zero.
        int result = delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // A null ContentType from the delegate is returned as null; the wrapper does not inspect
        // the value.
        ContentType result = delegate.getType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // The duration passes through as an int in whatever unit the delegate uses; no conversion
        // happens here.
        int result = delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isFree() {
        long startTime = System.currentTimeMillis();
        boolean result = delegate.isFree();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getContentId() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getContentId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLikeCount() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getLikeCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public long getCreateTime() {
        long startTime = System.currentTimeMillis();
        // The create time stays a long at full width rather than being narrowed to int like the
        // counts above.
        long result = delegate.getCreateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        // Tags, like the image URLs, are handed back as the same object received from the
        // delegate.
        List<String> result = delegate.getTags();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getCoverUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getContentUrl() {
        long startTime = System.currentTimeMillis();
        String result = delegate.getContentUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The InfoType is forwarded as is, so callers that branch on it see exactly the delegate's
        // value.
        InfoType result = delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Timing here spans both the delegate's click handling and the SensorsData tracking call,
        // so the printed figure includes both.
        long startTime = System.currentTimeMillis();
        // The delegate runs first; if it throws, trackViewOnClick is skipped and the click is not
        // reported to SensorsData.
        delegate.onClick(view);
        // Reports the view click to the SensorsData SDK; placing it after the delegate means the
        // report follows a click the delegate completed without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        // Unlike onClick, impressions are only forwarded and timed; no tracking call is made here.
        delegate.onImpression(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208000L + 980L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
