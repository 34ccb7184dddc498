/*
 * Caches ad auto-strategy data on disk and fills strategy entries with batch data. Entries arrive
 * as a JSON array or a list and look up their batches in the slot cache kept by AdPositionCache,
 * matched by label, with items searched before extras. They go to the caller's callback at once.
 * Entries still without batches are then fetched through the injected AdStrategyLoader, whose
 * success path reads the protobuf file named by the label, converts it and stores it back in the
 * slot cache. A latch counts the pending fetches, and a posted task waits up to 30 seconds on it
 * only to log the outcome.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 策略缓存管理类
 * 负责策略的缓存、存储和清理
 */
public class AdStrategyCache {
    /**
     * Shared instance, created lazily by getInstance with the application context from AppCore;
     * the private constructor leaves getInstance as the way to obtain one.
     */
    private static AdStrategyCache instance = null;

    /**
     * Passed unchanged as the second argument to FileUtils4.getExternalFilesDirOrInternal when the
     * storage root is resolved; cacheDirName below is joined onto that root.
     */
    private final static String cacheRootDir = null;
    private final static String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set through setLoader. preloadAll calls fetchValue on it and cacheStrategy calls saveValue
     * on it, so it must be set before either runs, or those calls throw NullPointerException.
     */
    private AdStrategyLoader loader;
    /**
     * Fixed at construction and used only by getCacheFile to resolve the storage root.
     */
    private final Context context;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdStrategyCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppCore.getApp());
        }
        AdStrategyCache adStrategyCache = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyCache;
    }

    /**
     * Replaces any earlier loader; fetches and fallback saves use whichever loader is in the field
     * at the moment they run, including callbacks already in flight.
     */
    public void setLoader(AdStrategyLoader loader) {
        long startTime = System.currentTimeMillis();
        this.loader = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取指定名称的策略缓存文件
     *
     * @param code 缓存文件名
     * @return 解析后的策略对象，文件不存在或不可读时为null
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String code) throws Exception {
        // Resolves the file through getCacheFile, which also creates the cache directory when
        // absent, so even a miss leaves the directory behind. Returns null without reading when
        // the file is missing or unreadable; parse and I/O errors from readStrategy propagate to
        // the caller.
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(code);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy v2Strategy = readStrategy(cacheFile);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v2Strategy;
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1713957208528L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 解析策略并进行预加载
     * 将JSON数组解析为策略实体，并在槽位缓存中查找对应的分组数据
     * 找不到分组的条目交由加载器异步加载并缓存
     *
     * @param array    JSON数组形式的策略数据
     * @param callback 解析完成后的回调
     */
    @WorkerThread
    public void parseStrategies(JSONArray array, ResultCallback17<List<Order.Entry>> callback) {
        // Null or empty input ends here with onResult(null), skipped when the callback is null;
        // processStrategies reports an empty list in the same case instead of null.
        long startTime = System.currentTimeMillis();
        if (array == null || array.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        List<Order.Entry> needLoadStrategyList = new ArrayList<>();
        List<Order.Entry> resultEntries = new ArrayList<>();
        // The slot cache is read once per call and reused for every label in the loop; when it is
        // null, findPagesFor returns null for every label, so every entry goes to preloading.
        Order order = AdPositionCache.loadSlotCache();
        for (int i = 0; i < array.length(); i++) {
            // Each element is turned back into a string and bound to Order.Entry by fastjson, so
            // field mapping follows the Entry class.
            Order.Entry strategy = JSON.parseObject(array.optJSONObject(i).toString(), Order.Entry.class);
            ArrayList<Order.Batch> findResult = findPagesFor(order, strategy.getLabel());
            // Example: with the slot cache holding label A with two batches, B with an empty list
            // and no C, entry A gets those two batches, while B and C both go to the preload list,
            // B through the empty-list log and C through the missing log; all three stay in the
            // result in input order.
            if (findResult == null || findResult.size() <= 0) {
                if (findResult == null) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needLoadStrategyList.add(strategy);
                resultEntries.add(strategy);
            } else {
                strategy.setParts(findResult);
                resultEntries.add(strategy);
            }
        }
        // The callback gets the list before any fetch starts, so entries needing a load are
        // delivered without cached batches; preloadAll then appends each of those entries again to
        // this same list object.
        callback.onResult(resultEntries);
        if (needLoadStrategyList.size() > 0) {
            preloadAll(resultEntries, needLoadStrategyList);
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1713957208528L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在缓存的Order中按标签查找条目的分组数据
     * 先在items中查找，未找到时再在extras中查找
     * @param order 缓存的Order
     * @param label 要查找的标签
     * @return 找到的分组数据，找不到则为null
     */
    private ArrayList<Order.Batch> findPagesFor(Order order, String label) {
        // Returns whatever getParts gives for the first entry whose label matches, which may
        // itself be null or empty; callers treat both like a miss.
        long startTime = System.currentTimeMillis();
        if (order == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A match in items returns at once even when its parts are empty, so extras is never
        // consulted for a label found in items.
        if (order.getItems() != null && order.getItems().size() > 0) {
            for (Order.Entry entry : order.getItems()) {
                if (label.equals(entry.getLabel())) {
                    ArrayList<Order.Batch> result = entry.getParts();
                    long duration2 = System.currentTimeMillis() - startTime;
                    if (duration2 > 1713957208528L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        if (order.getExtras() != null && order.getExtras().size() > 0) {
            for (Order.Entry entry2 : order.getExtras()) {
                if (label.equals(entry2.getLabel())) {
                    ArrayList<Order.Batch> result2 = entry2.getParts();
                    long duration3 = System.currentTimeMillis() - startTime;
                    if (duration3 > 1713957208528L) {
                        System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result2;
                }
            }
        }
        long duration4 = System.currentTimeMillis() - startTime;
        if (duration4 > 1713957208528L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 从传入的策略列表中获取并处理策略
     * 用于直接处理已解析好的策略实体列表
     *
     * @param input    策略实体列表
     * @param callback 解析并处理完成后的回调
     */
    @WorkerThread
    public void processStrategies(ArrayList<Order.Entry> input, ResultCallback17<List<Order.Entry>> callback) {
        // Same flow as parseStrategies but for entries already built as Order.Entry objects; the
        // caller's own entries receive setParts.
        long createTime = System.currentTimeMillis();
        // Null or empty input reports a new empty list, not null, to a non-null callback and does
        // nothing else.
        if (input == null || input.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long duration = System.currentTimeMillis() - createTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        List<Order.Entry> needLoadList = new ArrayList<>();
        List<Order.Entry> allEntries = new ArrayList<>();
        Order order = AdPositionCache.loadSlotCache();
        for (int i = 0; i < input.size(); i++) {
            Order.Entry strategyEntry = input.get(i);
            ArrayList<Order.Batch> pages = findPagesFor(order, strategyEntry.getLabel());
            if (pages == null || pages.size() <= 0) {
                if (pages == null) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyEntry.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyEntry.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needLoadList.add(strategyEntry);
                allEntries.add(strategyEntry);
            } else {
                strategyEntry.setParts(pages);
                allEntries.add(strategyEntry);
            }
        }
        // As in parseStrategies, delivery happens before loading, and preloadAll appends each
        // need-load entry to allEntries after this call returns.
        callback.onResult(allEntries);
        if (needLoadList.size() > 0) {
            preloadAll(allEntries, needLoadList);
        }
        long duration2 = System.currentTimeMillis() - createTime;
        if (duration2 > 1713957208528L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the entry straight to AdPositionCache.updateSlotStats, whereas entries converted from
     * disk in cacheStrategy go through saveSlotStats.
     */
    public void saveItem(Order.Entry strategy) {
        long startTime = System.currentTimeMillis();
        AdPositionCache.updateSlotStats(strategy);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载所有未加载完成的策略
     * 使用CountDownLatch等待所有异步加载完成
     */
    private void preloadAll(List<Order.Entry> allStrategies, List<Order.Entry> needLoadList) {
        // Starts loading without blocking the caller: the wait on the latch runs in a task posted
        // to HandlerExecutor, and that task only logs the outcome.
        long createTime = System.currentTimeMillis();
        if (needLoadList.size() == 0) {
            long duration = System.currentTimeMillis() - createTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // One count per need-load entry; each entry counts down once, either immediately below or
        // from one of the loader callbacks, provided the loader invokes one.
        CountDownLatch latch = new CountDownLatch(needLoadList.size());
        long loadStartTime = System.currentTimeMillis();
        for (Order.Entry entry : needLoadList) {
            final String code = entry.getCode();
            final String label = entry.getLabel();
            allStrategies.add(entry);
            // An entry can reach here with parts even though the slot cache had none, when its
            // parsed JSON already carried parts; such an entry is counted as done without a fetch.
            if (entry.getParts() != null && entry.getParts().size() > 0) {
                latch.countDown();
            } else {
                // The label doubles as the cache file name given to cacheStrategy, and the code is
                // set on the converted entry there.
                loader.fetchValue(label, code, new ResultCallback16() {
                    public void handleLoaded(String loadedValues) {
                        long startTime1 = System.currentTimeMillis();
                        // The count drops before cacheStrategy runs, so the waiting task can
                        // report completion while the file is still being read and saved.
                        latch.countDown();
                        cacheStrategy(label, code);
                        long duration = System.currentTimeMillis() - startTime1;
                        if (duration > 1713957208527L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        long startTime1 = System.currentTimeMillis();
                        // A failed fetch still counts down so the latch can reach zero; nothing is
                        // cached or retried for that entry.
                        latch.countDown();
                        long costTime = System.currentTimeMillis() - startTime1;
                        if (costTime > 1713957208527L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long startTime1 = System.currentTimeMillis();
                        // The result is cast to String, so a loader passing another type throws
                        // ClassCastException here, and neither the countdown nor caching happens.
                        handleLoaded((String) result);
                        long costTime = System.currentTimeMillis() - startTime1;
                        if (costTime > 1713957208527L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        HandlerExecutor.postTask(() -> {
            long startTime1 = System.currentTimeMillis();
            try {
                // Waits at most 30 seconds; the log then reports whether every fetch finished, how
                // many remain and the milliseconds since loading began. An interrupt ends the wait
                // without writing that log.
                String result = latch.await(30L, TimeUnit.SECONDS) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - loadStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (InterruptedException e) {
            }
            long duration2 = System.currentTimeMillis() - startTime1;
            if (duration2 > 1713957208528L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration3 = System.currentTimeMillis() - createTime;
        if (duration3 > 1713957208528L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取策略文件并转换为AdAutoStrategy对象
     *
     * @param v2File 策略缓存文件
     * @return 解析后的策略对象
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(File v2File) throws Exception {
        long createTime = System.currentTimeMillis();
        // Parses the whole stream as a protobuf AdAutoStrategy message; a missing or malformed
        // file surfaces as an exception to the caller.
        FileInputStream ins = new FileInputStream(v2File);
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(ins);
        long duration = System.currentTimeMillis() - createTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 缓存策略对象并解析为Entry对象
     *
     * @param fileName 缓存文件名
     * @param code    广告代码
     */
    public void cacheStrategy(String fileName, String code) {
        // Reads the file named fileName; any exception is printed and then handled like a missing
        // file.
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a strategy with at least one table is converted and stored; a missing, unreadable
        // or table-less file falls through to the warning and to loader.saveValue with the same
        // name and code.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Order.Entry strategyEntry = AdStrategyConverter.convertV2Strategy(strategy);
            // The converted entry takes the code from the fetch request before
            // AdPositionCache.saveSlotStats stores it.
            strategyEntry.setCode(code);
            AdPositionCache.saveSlotStats(strategyEntry);
        } else {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
            loader.saveValue(fileName, code);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略缓存文件对象
     *
     * @param label 策略标签
     * @return 对应的缓存文件
     */
    public File getCacheFile(String label) {
        // Builds cacheDirName under the root from FileUtils4 and returns a File for label inside
        // it; only the directory may be created, never the file.
        long startTime = System.currentTimeMillis();
        File rootDir = FileUtils4.getExternalFilesDirOrInternal(context, cacheRootDir);
        File cacheDir = new File(rootDir, cacheDirName);
        if (!cacheDir.exists()) {
            // The mkdirs result is not checked, so a failed creation shows up later only as a
            // missing or unreadable file.
            cacheDir.mkdirs();
        }
        File cacheFile = new File(cacheDir, label);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    /**
     * 获取可读的策略缓存文件
     *
     * @param label 策略标签
     * @return 对应的缓存文件，不存在或不可读时为null
     */

    public File findReadableFile(String label) {
        // Same existence and readability test as loadStrategy, returning the File itself, or null
        // when either check fails.
        long startTime = System.currentTimeMillis();
        File file = getCacheFile(label);
        if (!file.exists() || !file.canRead()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        }
        File file2 = file;
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1713957208528L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file2;
    }

    /**
     * 删除指定文件
     *
     * @param file 要删除的文件
     * @return 删除成功返回true，失败返回false
     */
    public boolean deleteFile(File file) {
        // Returns false for a null or nonexistent file; otherwise returns the result of
        // File.delete.
        long startTime = System.currentTimeMillis();
        boolean deleted = false;
        if (file != null && file.exists()) {
            try {
                deleted = file.delete();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713957208528L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;
            } catch (Exception e) {
                // An exception from delete, such as SecurityException, is logged with the absolute
                // path, and the method then returns false.
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1713957208528L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
