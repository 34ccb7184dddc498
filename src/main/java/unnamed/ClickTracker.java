/*
 * Measures how long an ad SDK AppActivity stays alive and reports that duration. Once registered
 * as lifecycle callbacks, onActivityCreated stores the creation time and onActivityDestroyed reads
 * it back, subtracts it from the current time, and sends a report carrying the shared static
 * config. setConfig must run before a destroy for that report to carry a config. The other
 * callbacks do no tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告点击追踪器
 */
public final class ClickTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by every instance and null until setConfig runs; each report built in
     * onActivityDestroyed is handed whatever value is here at that moment.
     */
    private static ContentConfig config;

    /**
     * Overwrites any earlier config, so the last call wins and only affects reports sent
     * afterwards.
     */
    public static void setConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        ClickTracker.config = config;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keyed only by the AppActivity class name, so it holds at most one entry; a second ad
     * activity created before the first is destroyed overwrites the start time, and both durations
     * are then measured from the later creation.
     */
    private final Map<String, Long> createdTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // instanceof also matches subclasses of AppActivity, and all of them share the single map
        // key.
        if (activity instanceof AppActivity) {
            // 广告点击创建
            createdTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // 广告时长
            Long intervalTime = createdTimes.get(AppActivity.class.getName());
            // With no recorded start, for example when these callbacks were registered after the
            // activity was created, the start becomes 0, so the duration equals the current epoch
            // milliseconds instead of a short interval.
            if (intervalTime == null) {
                intervalTime = 0L;
            }
            // The entry is not removed after reading, so a later destroy without a new create
            // reuses the old start time.
            long duration = System.currentTimeMillis() - intervalTime;
            // The report name and the duration field key both come from StringDecoder; config may
            // still be null here if setConfig was never called.
            ReportUtils.createReport(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setConfig(config)
                    .addDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957214090L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
