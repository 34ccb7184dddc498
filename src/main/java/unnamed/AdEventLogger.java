/*
 * Debug-only diagnostic logging for an ad SDK setup. Every public static method first checks
 * AppCore.isDebug() and returns at once in non-debug builds. Otherwise it builds a message from
 * decoded text pieces and its arguments, then sends it to LogHelper.info or LogHelper.error
 * depending on a condition. logAdStatus does the most work: it logs mode, override, channel and
 * activation state, compares two identifiers, and queues two delayed checks on the main thread at
 * 5 s and 60 s. logUniqueEvent uses the static reportedKeys set so that each display name is
 * logged only once per process. Each method times itself from entry and prints the elapsed time to
 * stdout only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告事件日志类
 * 用于记录和上报各种广告相关事件
 */
public class AdEventLogger {
    
    // 用于记录已上报的事件
    public static HashSet<String> reportedKeys;
    
    /**
     * 上报广告激活事件
     * @param adConfig 广告配置信息
     */
    public static void logAdStatus(AdConfig6 adConfig) {
        // Entry timestamp; every exit path, early returns included, measures its elapsed time from
        // this value.
        long currentTimeMillis = System.currentTimeMillis();
        // Debug gate: outside debug mode nothing is logged and neither delayed check is queued.
        // The return still runs the same elapsed-time check as the normal exit.
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The duration is printed only when it exceeds this fixed threshold; below it the
            // method stays silent on stdout.
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // A null config returns before any getter is called, so no messages are written and no
        // delayed tasks are posted for it.
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 打印执行开始
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        
        // 构建激活日志
        String activeLog = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                (adConfig.getMode() == 1 ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{})) +
                (adConfig.isOverridden() ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        
        // 输出日志
        if (adConfig.getMode() == 1 && !adConfig.isOverridden()) {
            // Info level only when getMode() is 1 and the config is not overridden. For example,
            // mode 2, or mode 1 with isOverridden() true, takes the error branch instead.
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), activeLog);
        } else {
            // The error branch logs the same activeLog text plus one extra decoded suffix.
            LogHelper.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 
                    activeLog + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        
        // 上报激活事件
        String channel = AppCore.getChannelName();
        // The channel is compared by calling equals on the decoded constant, so a null channel
        // does not throw; it counts as unequal and gets the trailing suffix, and prints as "null".
        // A matching channel appends nothing after the name.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adConfig.getConfigId() + 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + channel +
                (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(channel) ? "" : StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        
        // 上报激活状态
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                (adConfig.isActivated() ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        
        // 校验两个标识是否一致
        String applicationId = AppCore.getAppVersion(AppCore.getApp());
        // equals is called on applicationId, so that value must be non-null. A null androidId
        // simply counts as a mismatch and takes the error branch, which prints both values.
        String androidId = DeviceInfo3.getAndroidId(AppCore.getApp());
        if (!applicationId.equals(androidId)) {
            LogHelper.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            applicationId + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            androidId + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        } else {
            // The values match, so only one of them is printed.
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + applicationId);
        }
        
        // 延迟检查配置结果
        HandlerExecutor.postDelayedToMain(() -> {
            // Runs on the main thread 5000 ms after posting and times itself separately from the
            // outer method.
            long taskStart = System.currentTimeMillis();
            // An error is logged only when the check with argument 0 reports false; success logs
            // nothing.
            if (!StandardChecker.isStandardAccepted(0)) {
                LogHelper.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713957208786L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        
        // 延迟检查广告加载状态
        HandlerExecutor.postDelayedToMain(() -> {
            long taskStart = System.currentTimeMillis();
            // Runs 60000 ms after posting. The singleton's ready flag is read at that moment, so
            // an error means it was still not ready one minute after this method ran.
            if (!AppStateHolder.getInstance().isReady()) {
                LogHelper.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}), 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713957208786L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        // This elapsed time covers only the synchronous part, since both lambdas above have only
        // been posted, not run, by this point.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报错误代码
     * @param errorCode 错误代码
     * @param errorMessage 错误信息
     */
    public static void logErrorCode(int errorCode, String errorMessage) {
        // Same gate and timing pattern as logAdStatus. In non-debug builds the error is dropped.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 获取错误代码后缀
        String errorSuffix = "";
        // Only two codes get a suffix. For 183002 the middle piece depends on the global app
        // config's mode (1 or not). For 183004 a fixed piece is used. Any other code, for example
        // 500, keeps the empty suffix, so the line ends with errorMessage.
        if (errorCode == 183002) {
            // AppCore.getAppConfig() is read only in this branch, so other codes never touch the
            // config.
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + 
                    (AppCore.getAppConfig().getMode() == 1 ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) : StringDecoder.decode(new byte[]{},
                            new byte[]{})) + 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
        } else if (errorCode == 183004) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        
        // 打印错误日志
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        errorCode + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        errorMessage + 
                        errorSuffix);
        // Normal-exit timing, same threshold as the early returns.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报自定义消息（错误消息）
     * @param message 消息内容
     */
    public static void logMessage(String message) {
        // Non-debug calls return before message is read, so any value, null included, is ignored
        // there.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // String concatenation turns a null message into the text "null" rather than throwing.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        message + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报符合隐私设置事件
     * @param isCompliant 是否符合设置
     */
    public static void logPrivacyCompliance(boolean isCompliant) {
        // In non-debug builds PrivacyManager is never queried.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Info when the caller reports compliance or the privacy manager reports a logout; error
        // only when both are false. Because of short-circuit evaluation, isLoggedOut() is called
        // only when isCompliant is false.
        if (isCompliant || PrivacyManager.getInstance().isLoggedOut()) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            // Error message used when neither condition holds.
            LogHelper.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告加载器信息
     * @param callerName 调用方法名称
     * @param adLoader 广告加载器对象
     */
    public static void logLoaderInfo(String callerName, AdLoader adLoader) {
        // Gate comes first, so callerName and adLoader are not examined outside debug mode.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The base text always includes callerName; a null name prints as "null".
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + callerName +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        
        // Both checks are needed before getSourceType() can be read. A null loader or a loader
        // without a source leaves the base text unchanged. getAdSource() is called twice, so it
        // must return the same object both times.
        if (adLoader != null && adLoader.getAdSource() != null) {
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getAdSource().getSourceType();
        }
        
        // Single info line whether or not the source type was appended.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报唯一事件
     * 用于防止重复上报相同的事件
     * @param request 广告请求对象
     */
    public static void logUniqueEvent(AdBaseController request) {
        // In non-debug builds the reportedKeys set is neither created nor changed.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The shared set is created lazily on the first debug call. It lives for the rest of the
        // process, and nothing in this class clears it, so deduplication spans all later calls.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        
        // A null request returns after the set exists but adds no key.
        if (request == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The display name is the only dedup key. Two requests with the same name but different
        // placement ids count as the same event.
        String requestKey = request.getDisplayName();
        // A name already seen returns without logging. For example, a second call with name "A"
        // stops here. HashSet allows one null entry, so a null name is also logged only once.
        if (reportedKeys.contains(requestKey)) {
            // 已上报过，不再重复上报
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The key is recorded before the lookup and the log call, so even if either of them
        // throws, the name counts as reported and later calls skip it.
        reportedKeys.add(requestKey);
        // The registry is looked up by the same display name. A null result makes the message fall
        // back to the request's placement id.
        AdSdkRegistry.AdTargetInfo info = AdSdkRegistry.resolveTarget(requestKey);
        // getDisplayName() is called again for the text, so it must return the same value used as
        // the key above.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        request.getDisplayName() + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        (info != null ? info.getTargetName() : request.getPlacementId()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报源信息
     * @param caller 调用方法名称
     * @param sourceInfo 源对象信息
     */
    public static void logSourceInfo(String caller, ItemInfo3 sourceInfo) {
        // Same debug gate and timing as the other methods.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // When sourceInfo is null, the level and label segment becomes an empty string and the
        // line ends right after caller and its separator.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        caller + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        (sourceInfo != null ? 
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + sourceInfo.getLevel() +
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + sourceInfo.getLabel() : ""));
        // Normal-exit timing.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报简单消息
     * @param content 要上报的内容
     */
    public static void logPlainMessage(String content) {
        // Outside debug mode content is never read.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // content is wrapped between two decoded pieces; null prints as "null".
        LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                content + 
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 根据条件上报不同级别的日志
     * @param content 日志内容
     * @param condition 判断条件
     */
    public static void logWithLevel(String content, boolean condition) {
        // The gate is checked before condition is used, so the level choice matters only in debug
        // builds.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // condition picks only the level. Both branches build the same prefix, content and suffix,
        // so true means info and false means error with otherwise similar output.
        if (condition) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            content + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            content + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报SDK版本信息
     * @param hasVersion 是否有版本信息
     */
    public static void logSdkVersion(boolean hasVersion) {
        // Non-debug calls return before the SDK version is read.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // getSdkVersionCode() is called only when hasVersion is true. The false branch logs an
        // error without the version.
        if (hasVersion) {
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            AppCore.getSdkVersionCode());
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报开始加载广告事件
     */
    public static void logStart() {
        // Same gate and timing pattern.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Fixed text only, with no arguments or state in the message.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告错误
     * @param errorCode 错误代码
     * @param errorMessage 错误信息
     * @param isSevere 是否严重错误
     * @param isNormal 是否普通错误
     */
    public static void logAdError(int errorCode, String errorMessage, 
                                  boolean isSevere, boolean isNormal) {
        // Outside debug mode none of the four arguments is examined.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 获取错误代码后缀
        String errorSuffix = "";
        // Six codes map to their own suffixes: 5, 6, 7, 10, 10029 and 10030. For example,
        // errorCode 7 stops at the third branch. Any other code keeps the empty suffix, so the
        // code is followed directly by the separator and the message.
        if (5 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (6 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (7 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (10 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (10029 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (10030 == errorCode) {
            errorSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        
        // 打印错误日志
        if (isSevere) {
            // isSevere takes precedence: when it is true, an error is logged whatever isNormal is.
            // Info is logged only for isSevere false and isNormal true. When both are false the
            // last branch logs an error too. The text is built the same way in all three branches.
            LogHelper.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            errorCode + errorSuffix +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            errorMessage + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        } else if (isNormal) {
            // Only path that logs this error at info level.
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            errorCode + errorSuffix +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            errorMessage + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        } else {
            // Fallback when neither flag is set, still at error level.
            LogHelper.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            errorCode + errorSuffix +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            errorMessage + 
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报广告位配置
     * @param adType 广告位类型
     * @param configStatus 配置状态
     */
    public static void logPositionConfig(String adType, String configStatus) {
        // In non-debug builds the position cache is not queried and configStatus is not read.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Base text around adType; a null adType prints as "null" here but is still passed to the
        // cache lookup below.
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 
                adType +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        
        // Cache lookup by ad type. When no config is cached, the strategy id segment is left out
        // and the message goes straight to the status.
        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(adType);
        if (positionConfig != null) {
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + 
                    positionConfig.getStgId();
        }
        
        // configStatus is concatenated here, and contains() is then called on it below, so it must
        // be non-null in debug builds.
        message += StringDecoder.decode(new byte[]{},
                new byte[]{}) + 
                configStatus;
        
        // The marker checks run in order and only the first match appends its suffix. A status
        // containing markers from more than one group gets only the earliest group's text, and one
        // with no marker gets none.
        if (configStatus.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (configStatus.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})) || 
                configStatus.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})) || 
                configStatus.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
            // Second group: any one of three markers selects this suffix.
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (configStatus.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})) || 
                configStatus.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
            // Third group: either of two markers selects this suffix.
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (configStatus.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Last single marker, checked only if none of the earlier groups matched.
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        
        // One info line carries the whole message whatever branch ran.
        LogHelper.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 上报回调信息
     * @param callbackInfo 回调信息对象
     * @param callbackType 回调类型
     */
    public static void logCallbackInfo(PushPayload callbackInfo, String callbackType) {
        // Same gate; neither argument is read outside debug mode.
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208786L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 记录回调类型
        if (!TextUtils.isEmpty(callbackType)) {
            // TextUtils.isEmpty treats null and "" alike, so both skip this line. The detail line
            // below still runs when callbackInfo is present.
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            callbackType);
        }
        
        // 记录回调详情
        if (callbackInfo != null) {
            // The four payload fields are read directly and joined with decoded separators. Null
            // fields print as "null", and a null payload skips the line entirely.
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            callbackInfo.title + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + 
                            callbackInfo.content + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            callbackInfo.extra + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + 
                            callbackInfo.packageName);
        }
        // Normal-exit timing; with both inputs empty or null the method logs nothing and only
        // reaches this check.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208786L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
