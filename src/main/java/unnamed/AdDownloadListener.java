/*
 * Base listener for app downloads started from an ad: every callback except onInstalled only times
 * itself, and onInstalled logs the installed file and app name at error level. Subclasses override
 * the callbacks they need.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 对 appDownloadListener 实现基础类
 *
 */
public class AdDownloadListener implements TTAppDownloadListener {
    public AdDownloadListener() {
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        
        // Joins file name and app name with a separator into one log message; a null name appears
        // as "null".
        String logContent = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), logContent);
        
        // 统计时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208462L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
