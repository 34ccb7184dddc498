/*
 * Loads preset ad-position strategies from a protobuf byte blob and turns them into an
 * AdPositionConfig. loadStrategies gets the bytes from readConfigBytes, which tries an asset first
 * and, in debug builds only, falls back to a file in the external cache dir. It parses them with
 * parseStrategies, sets the result flags and reports the outcome through showLoadStatus. In debug
 * builds it then posts persistResult, which hands the list to cacheStrategies:
 * PresetStrategyFileCache writes a non-empty list as JSON, and a null or empty list deletes the
 * cached file. Every method times itself and prints the cost only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdPresetStrategyLoader {

    /**
     * LOG_TAG and PRESET_FILE_NAME get their values in the static block from StringDecoder.decode,
     * so neither is a compile-time constant.
     */
    private static final String LOG_TAG;
    private static final boolean DEBUG_ENABLED = true;
    /**
     * loadStrategies appends this to the device UUID to form the asset name it asks
     * readConfigBytes for.
     */
    public static final String PRESET_FILE_NAME;

    static {
        LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        PRESET_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the full content of the named asset, or null when the asset cannot be opened and no
     * debug fallback file exists. The IOException from the asset lookup is swallowed so that the
     * fallback below can still run.
     */
    private byte[] readConfigBytes(String assetFileName) {
        long methodStart = System.currentTimeMillis();
        byte[] presetBytes = null;
        InputStream inputStream = null;
        try {
            // 从 assets 中读取预设的分组广告配置文件
            inputStream = Utils.getApp().getAssets().open(assetFileName);
        } catch (IOException e) {
        }
        // The fallback only runs when the asset failed to open, so an asset that exists always
        // wins over a file in the cache dir.
        if (AppContext.isDebug() && inputStream == null) {
            // 没找到 assets 文件，并且是 debug 的方式，读取文件缓存目录下的预设文件
            try {
                // The path is the external cache dir's string form, then a decoded separator, then
                // the asset name.
                String presetFile = AppContext.getApp().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + assetFileName;
                LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + presetFile);
                inputStream = new FileInputStream(presetFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (inputStream != null) {
            // The whole stream is copied into memory in one go. A null stream skips this and
            // leaves presetBytes null.
            presetBytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presetBytes;
    }

    /**
     * Only positionConfigs is forwarded. A result whose list is null therefore makes
     * cacheStrategies clear the cache file instead of writing it.
     */
    private void persistResult(AdPositionConfig result) {
        long methodStart = System.currentTimeMillis();
        cacheStrategies(result.positionConfigs);
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null rather than an empty list when parsing throws or the data holds no entries.
     * loadStrategies relies on that null to set preloadEnabled to false. Otherwise each proto
     * entry becomes one AdPositionItem, in the same order.
     */
    private List<AdPositionConfig.AdPositionItem> parseStrategies(byte[] presetBytes) {
        long methodStart = System.currentTimeMillis();
        List<AdPositionConfig.AdPositionItem> presetStrategies = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData data = null;
        try {
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(presetBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null || data.getDataCount() == 0) {
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (int i = 0; i < data.getDataCount(); i++) {
            AdPositionConfig.AdPositionItem result = new AdPositionConfig.AdPositionItem();
            AdPresetStrategyProto.PersetStrategy persetStrategy = data.getData(i);
            // The conversion result is null-checked below before the type name is copied onto it.
            // An entry whose conversion yields null is still added to the list, just without a
            // config.
            result.positionConfig = ConfigConverter.convertAdConfig(persetStrategy.getAdConfig());
            result.positionIds = persetStrategy.getAdPositionIdListList();
            // The per-item debug log is posted as a task rather than written inline. Because
            // result is captured by reference, the task logs whatever state the item has when the
            // task runs.
            HandlerExecutor.postTask(() -> {
                long methodStart01 = System.currentTimeMillis();
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long methodEnd01 = System.currentTimeMillis();
                long cost01 = methodEnd01 - methodStart01;
                if (cost01 > 1713957208540L) {
                    System.out.println(cost01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            result.adPositionType = persetStrategy.getAdPositionType();
            if (result.positionConfig != null) {
                result.positionConfig.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
            }
            presetStrategies.add(result);
        }
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presetStrategies;
    }

    /**
     * A non-empty list is handed to PresetStrategyFileCache to be written. Null or empty deletes
     * the cached file, so a stale file never outlives an empty preset. The callback only logs
     * whether the file exists afterwards.
     */
    @WorkerThread
    private void cacheStrategies(List<AdPositionConfig.AdPositionItem> presetStrategies) {
        long methodStart = System.currentTimeMillis();
        if (presetStrategies != null && presetStrategies.size() > 0) {
            PresetStrategyFileCache.writeAsync(presetStrategies, (ResultCallback17<File>) cacheFile -> {
                long methodStart01 = System.currentTimeMillis();
                if (!cacheFile.exists()) {
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + cacheFile.getAbsoluteFile());
                }
                long methodEnd01 = System.currentTimeMillis();
                long cost01 = methodEnd01 - methodStart01;
                if (cost01 > 1713957208540L) {
                    System.out.println(cost01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // 没有预设策略时删除缓存文件
            PresetStrategyFileCache.clearCache();
        }
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helpers around a single file named CACHE_FILE_PATH, kept in the app's external cache
     * dir. Writing and removal both resolve that same name against getCacheDir.
     */
    public static final class PresetStrategyFileCache {
        private static final String CACHE_SUBDIR;
        public static final String CACHE_FILE_PATH;

        private PresetStrategyFileCache() {
        }

        static {
            CACHE_SUBDIR = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The name is the device UUID plus a decoded suffix, fixed once at class
            // initialisation, so every write and delete targets the same file.
            CACHE_FILE_PATH = AppContext.getDeviceUuid() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        private static File resolveFile(File dir, String fileCachePath) {
            long methodStart = System.currentTimeMillis();
            File cacheFile = new File(dir, fileCachePath);
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }

        public static void clearCache() {
            long methodStart = System.currentTimeMillis();
            removeCacheFile();
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache dir if it is missing, serialises the list with fastjson and writes it
         * to the file. The callback is then invoked on the calling thread whatever the write
         * produced, which is why the caller checks exists().
         */
        private static void writeListToFile(List<AdPositionConfig.AdPositionItem> presetStrategies, ResultCallback17<File> resultCallback) {
            long methodStart = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = resolveFile(cacheDir, CACHE_FILE_PATH);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(presetStrategies));
            resultCallback.onResult(cacheFile);
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long methodStart = System.currentTimeMillis();
            File externalCacheDir = AppContext.getApp().getExternalCacheDir();
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return externalCacheDir;
        }

        /**
         * Deletes the file only when it exists and is writable. In any other case it returns
         * without doing anything.
         */
        private static void removeCacheFile() {
            long methodStart = System.currentTimeMillis();
            File cacheFile = resolveFile(getCacheDir(), CACHE_FILE_PATH);
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls writeListToFile directly on the calling thread. The raw List and ResultCallback17
         * types are passed through unchecked.
         */
        public static void writeAsync(List cacheStrategies, ResultCallback17 onCacheSaved) {
            long methodStart = System.currentTimeMillis();
            writeListToFile(cacheStrategies, onCacheSaved);
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1713957208540L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chooses between three outcomes. When loadPreset is true the message goes to the info log and
     * no toast is shown, whatever loadCache is. loadCache alone, or neither flag, logs a warning
     * and sets a debug toast text.
     */
    public static void showLoadStatus(boolean loadCache, boolean loadPreset) {
        long methodStart = System.currentTimeMillis();
        String logNotice = "";
        String debugNotice = null;
        boolean loadAssets = false;
        if (loadPreset) {
            logNotice = StringDecoder.decode(new byte[]{}, new byte[]{});
            loadAssets = true;
        } else if (loadCache) {
            logNotice = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugNotice = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            logNotice = StringDecoder.decode(new byte[]{}, new byte[]{});
            debugNotice = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String loadNotice = StringDecoder.decode(new byte[]{}, new byte[]{}) + logNotice;
        if (loadAssets) {
            LogHelper.info(LOG_TAG, loadNotice);
        } else {
            LogHelper.warn(LOG_TAG, loadNotice);
        }
        // The toast appears only in debug builds and only when a notice text was set. The success
        // branch leaves debugNotice null, so it never toasts.
        if (AppContext.isDebug() && !TextUtils.isEmpty(debugNotice)) {
            ToastUtils.showLong(debugNotice);
        }
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. For example, non-empty bytes that fail to parse give positionConfigs
     * null, autoRefresh true, preloadEnabled false and showLoadStatus(true, false). Missing bytes
     * give autoRefresh false, preloadEnabled false and showLoadStatus(false, false).
     */
    @NonNull
    public AdPositionConfig loadStrategies(Context context) {
        long methodStart = System.currentTimeMillis();
        AdPositionConfig result = new AdPositionConfig();
        byte[] presetBytes = readConfigBytes(AppContext.getDeviceUuid() + PRESET_FILE_NAME);
        boolean loadCache = presetBytes != null && presetBytes.length > 0;
        List<AdPositionConfig.AdPositionItem> presetStrategies = null;
        if (loadCache) {
            // 找到配置的情况
            presetStrategies = parseStrategies(presetBytes);
        }

        result.positionConfigs = presetStrategies;
        result.autoRefresh = loadCache;
        // preloadEnabled mirrors whether parsing produced a list. autoRefresh only reflects
        // whether any bytes were found.
        result.preloadEnabled = result.positionConfigs != null;

        if (result.positionConfigs == null) {
            // 没有找到配置或解析失败的情况
            if (!loadCache) {
                showLoadStatus(false, false);
            } else {
                showLoadStatus(true, false);
            }
        } else {
            showLoadStatus(true, true);
        }

        // Persisting is posted as a task rather than done inline, so writing the JSON file does
        // not add to this call's cost.
        if (AppContext.isDebug()) {
            // 调试模式下把预设分组广告项写入缓存文件
            HandlerExecutor.postTask(() -> persistResult(result));
        }
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208540L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
