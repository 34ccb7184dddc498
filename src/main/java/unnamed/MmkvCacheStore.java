/*
 * Caches a batch of Order entries in memory and in an MMKV store, keeping each entry as JSON under
 * its own label plus a joined list of labels that records which entries make up the batch.
 * saveBatchAsync puts the batch into a soft-referenced memory map at once and posts persistBatch
 * to HandlerExecutor, which rewrites the label list and deletes entries dropped since the previous
 * list. saveRecord and updateRecord post writeRecord to store single entries, so the label list
 * and the entry values are written by separate calls. getBatch serves the memory copy while the
 * garbage collector keeps it, and otherwise rebuilds an Order from the label list through
 * loadFromDisk. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvCacheStore {
    /**
     * These names are set by the static block when the class loads; storeName picks the MMKV
     * instance, and the other names are keys inside it or inside memoryCache.
     */
    public static final String storeName;
    private static final String indexKey;
    public static final String dataKey;
    public static final String updateTimeKey;
    private static final String keysKey;
    /**
     * In the code shown, only dataKey is used here; a ConcurrentHashMap lets caller threads and
     * HandlerExecutor tasks get and put without extra locking.
     */
    private static final Map<String, SoftReference<Object>> memoryCache;

    public static void saveBatchAsync(Order recordBatch) {
        long taskStartTime = System.currentTimeMillis();
        if (recordBatch != null) {
            // A null batch, or one with null or empty items, is ignored even if it has extras, and
            // it leaves both memory and disk unchanged.
            if ((recordBatch.getItems() != null) && !recordBatch.getItems().isEmpty()) {
                // The memory copy is replaced before the disk write is queued, so a getBatch call
                // made right after this sees the new batch even while persistBatch is still
                // pending.
                memoryCache.put(dataKey, new SoftReference<>(recordBatch));

                HandlerExecutor.postTask(() -> {
                    long persistStartTime = System.currentTimeMillis();
                    persistBatch(recordBatch);
                    long persistTime = System.currentTimeMillis() - persistStartTime;
                    // Elapsed time is printed only above this fixed threshold; the same check
                    // closes every method below.
                    if (persistTime > 1713957208714L) {
                        System.out.println(persistTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long dispatchTime = System.currentTimeMillis() - taskStartTime;
                if (dispatchTime > 1713957208714L) {
                    System.out.println(dispatchTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        long earlyExitTime = System.currentTimeMillis() - taskStartTime;
        if (earlyExitTime > 1713957208714L) {
            System.out.println(earlyExitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateRecord(Order.Entry record) {
        long updateStart = System.currentTimeMillis();

        // This may trigger a synchronous disk load through getBatch when the soft reference has
        // been cleared.
        Order currentBatch = getBatch();
        // A set merges extras and items, so entries that are equal under Order.Entry's equals are
        // visited only once.
        Set<Order.Entry> allRecords = new HashSet<>();

        if (currentBatch != null) {
            if (currentBatch.getExtras() != null) {
                allRecords.addAll(currentBatch.getExtras());
            }
            if (currentBatch.getItems() != null) {
                allRecords.addAll(currentBatch.getItems());
            }
        }

        if (allRecords.size() > 0) {
            for (Order.Entry existingRecord : allRecords) {
                // Every entry with a matching label is updated, not just the first one; record
                // must be non-null here whenever the set is non-empty.
                if (record.getLabel().equals(existingRecord.getLabel())) {
                    // The entry belongs to the cached Order, so this changes the batch returned by
                    // later getBatch calls before anything reaches disk.
                    existingRecord.setParts(record.getParts());

                    HandlerExecutor.postTask(() -> {
                        long writeStart = System.currentTimeMillis();
                        // The entry is rewritten under its own label, and the batch's label list
                        // is left as it is.
                        writeRecord(MmkvProvider.openStore(storeName), existingRecord);
                        long writeTime = System.currentTimeMillis() - writeStart;
                        if (writeTime > 1713957208714L) {
                            System.out.println(writeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + existingRecord.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getParts().size());
                }
            }
        }

        long totalTime = System.currentTimeMillis() - updateStart;
        if (totalTime > 1713957208714L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static Order loadFromDisk() {
        long loadStart = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.openStore(storeName);
        long innerStart = System.currentTimeMillis();
        Order result = null;
        try {
            try {
                // The label list is the only index of stored entries; a missing or empty list
                // makes the method return null rather than an empty Order.
                String storedKeys = mmkv.decodeString(keysKey);
                String[] keyArray = null;
                if (!TextUtils.isEmpty(storedKeys)) {
                    keyArray = storedKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (keyArray != null && keyArray.length != 0) {
                    result = new Order();
                    ArrayList<Order.Entry> storedRecords = new ArrayList<>();
                    result.setItems(storedRecords);

                    for (String key : keyArray) {
                        // A label with no stored JSON is skipped, so a list of three labels with
                        // one missing value gives an Order holding two entries.
                        String jsonString = mmkv.decodeString(key);
                        if (!TextUtils.isEmpty(jsonString)) {
                            Order.Entry parsedRecord = JSON.parseObject(jsonString, Order.Entry.class);
                            storedRecords.add(parsedRecord);
                        }
                    }
                }
            } catch (Exception error) {
                // A failure part way through keeps the records read so far
                ResultBean errorRecord = new ResultBean();
                errorRecord.resultInfo = error.getMessage();
                errorRecord.errorType = StringDecoder.decode(new byte[]{-39, -65, -123, -43, -67, -81, -33, -77, -102, -45, -69, -103, -41, -68, -92, -34, -102, -94, -41, -93, -108}, new byte[]{});
                EventReporter.reportObject(errorRecord);
            }
        } catch (Throwable finalError) {
            // Only a Throwable that escapes the inner catch gets here, such as an Error or a
            // failure while reporting; it is logged with the elapsed time and then rethrown to the
            // caller.
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - innerStart));

            long finalTime = System.currentTimeMillis() - loadStart;
            if (finalTime > 1713957208714L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw finalError;
        }

        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - innerStart));

        long totalLoadTime = System.currentTimeMillis() - loadStart;
        if (totalLoadTime > 1713957208714L) {
            System.out.println(totalLoadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means no label list was found; a non-null result always has a non-null items list,
        // which may be empty.
        return result;
    }

    public static boolean hasCachedData() {
        long checkStart = System.currentTimeMillis();
        String cachedData = null;
        boolean isEmpty;
        try {
            MMKV mmkv = MmkvProvider.openStore(storeName);
            // This reads dataKey from MMKV, a different place from the memory map that
            // saveBatchAsync fills under the same key.
            cachedData = mmkv.decodeString(dataKey, null);
            isEmpty = TextUtils.isEmpty(cachedData);
        } catch (Exception error) {
            ResultBean errorRecord = new ResultBean();
            errorRecord.resultInfo = cachedData;
            errorRecord.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorRecord);

            long checkTime = System.currentTimeMillis() - checkStart;
            if (checkTime > 1713957208714L) {
                System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure while reading counts as having no cached data, after the failure is
            // reported.
            return false;
        }
        boolean hasData = !isEmpty;

        long checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1713957208714L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData;
    }

    public static void saveRecord(Order.Entry record) {
        long dispatchStart = System.currentTimeMillis();
        HandlerExecutor.postTask(() -> {
            long writeStart = System.currentTimeMillis();
            writeRecord(MmkvProvider.openStore(storeName), record);
            long writeTime = System.currentTimeMillis() - writeStart;
            if (writeTime > 1713957208714L) {
                System.out.println(writeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // This log runs on the caller's thread before the queued write, so getParts() must be
        // non-null at call time.
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getParts().size());

        long dispatchTime = System.currentTimeMillis() - dispatchStart;
        if (dispatchTime > 1713957208714L) {
            System.out.println(dispatchTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void persistBatch(Order recordBatch) {
        long persistStart = System.currentTimeMillis();
        if (recordBatch == null) {
            long earlyExitTime = System.currentTimeMillis() - persistStart;
            if (earlyExitTime > 1713957208714L) {
                System.out.println(earlyExitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        MMKV mmkv = MmkvProvider.openStore(storeName);
        // indexKey is removed before the new list is written; if an exception follows, it stays
        // removed.
        mmkv.remove(indexKey);

        StringBuilder keyBuilder = new StringBuilder();
        List<Order.Entry> allRecords = new ArrayList<>();

        // Extras come before items, so extras [X] and items [Y, Z] give the list X, Y, Z joined
        // with the separator between entries only.
        if (recordBatch.getExtras() != null) {
            allRecords.addAll(recordBatch.getExtras());
        }
        if (recordBatch.getItems() != null) {
            allRecords.addAll(recordBatch.getItems());
        }

        try {
            for (int i = 0; i < allRecords.size(); ++i) {
                // loadFromDisk and removeStaleKeys split this text on the same separator, so a
                // label that contains it would read back as several keys.
                keyBuilder.append(allRecords.get(i).getLabel());
                if (i != allRecords.size() - 1) {
                    keyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            String newKeys = keyBuilder.toString();
            // The previous list is read before it is overwritten so that removeStaleKeys can
            // compare the two.
            String oldKeys = mmkv.decodeString(keysKey);
            mmkv.encode(keysKey, newKeys);
            mmkv.encode(updateTimeKey, System.currentTimeMillis());

            removeStaleKeys(mmkv, oldKeys, newKeys);

            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + newKeys);
        } catch (Exception error) {
            // Failures in building the list or in removeStaleKeys are logged and not passed on, so
            // saveBatchAsync callers never see them.
            error.printStackTrace();
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        long totalTime = System.currentTimeMillis() - persistStart;
        if (totalTime > 1713957208714L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Order getBatch() {
        long accessStart = System.currentTimeMillis();
        SoftReference<Object> softRef = memoryCache.get(dataKey);
        // A cleared soft reference, or no entry at all, leaves null here, and null fails the
        // instanceof check below.
        Object cachedObj = (softRef != null) ? softRef.get() : null;

        if (cachedObj instanceof Order) {
            long hitTime = System.currentTimeMillis() - accessStart;
            if (hitTime > 1713957208714L) {
                System.out.println(hitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (Order) cachedObj;
        } else {
            // The method is not synchronized, so two threads that miss at the same time each load
            // from disk and the later put wins.
            Order loadedBatch = loadFromDisk();

            // A null result is not cached, so every call keeps reading disk until a label list
            // exists.
            if (loadedBatch != null) {
                memoryCache.put(dataKey, new SoftReference<>(loadedBatch));
            }

            long missTime = System.currentTimeMillis() - accessStart;
            if (missTime > 1713957208714L) {
                System.out.println(missTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadedBatch;
        }
    }

    @WorkerThread
    private static void writeRecord(MMKV mmkv, Order.Entry record) {
        long writeStart = System.currentTimeMillis();
        // The entry is stored as fastjson text keyed by its label, the form loadFromDisk parses
        // back into Order.Entry.
        String jsonData = JSON.toJSONString(record);
        mmkv.encode(record.getLabel(), jsonData);

        long writeTime = System.currentTimeMillis() - writeStart;
        if (writeTime > 1713957208714L) {
            System.out.println(writeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes stored records whose keys are no longer in the new key list
    private static void removeStaleKeys(MMKV mmkv, String oldKeysStr, String newKeysStr) throws Exception {
        long cleanStart = System.currentTimeMillis();
        // With no previous list there is nothing to clean, as on the first persist.
        if (TextUtils.isEmpty(oldKeysStr)) {
            long emptyTime = System.currentTimeMillis() - cleanStart;
            if (emptyTime > 1713957208714L) {
                System.out.println(emptyTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String[] oldKeys = oldKeysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = newKeysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each old key is checked against the whole new list, for example old [A, B, C] and new
        // [B, D] remove A and C; the cost grows with the product of the two lengths.
        for (String oldKey : oldKeys) {
            boolean stillExists = false;
            for (String newKey : newKeys) {
                if (oldKey.equals(newKey)) {
                    stillExists = true;
                    break;
                }
            }

            if (!stillExists) {
                mmkv.remove(oldKey);
                // Besides the MMKV value, the file that AdStrategyCache finds for the same key is
                // deleted too.
                AdStrategyCache cacheManager = AdStrategyCache.getInstance();
                cacheManager.deleteFile(cacheManager.findReadableFile(oldKey));
            }
        }

        long cleanTime = System.currentTimeMillis() - cleanStart;
        if (cleanTime > 1713957208714L) {
            System.out.println(cleanTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        keysKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The map is created after the key names, so it exists before any static method can run.
        memoryCache = new ConcurrentHashMap<>();
    }
}
