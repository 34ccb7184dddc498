/*
 * Keeps at most one bid record per integer slot in memory and mirrors the whole set to an MMKV
 * store as one JSON map. The private constructor loads the stored JSON once, when the holder class
 * first creates the single instance. saveBid inserts or replaces a slot's record, markShowed flags
 * it as shown, and buildDisplayInfo turns it into a string map, first dropping it if it is older
 * than a day. Each of these map changes is followed by saveAsync, which posts a task that
 * serializes the entire map and writes it under one key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by slot number; the concurrent map lets public callers and the posted persist task
     * touch it at the same time, and keeps keys in ascending order.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap();
    /**
     * Field initializers run before the constructor body, so the store is already open when the
     * constructor calls loadRecords.
     */
    private final MMKV mmkvStore = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private void saveAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        // The write is deferred, so the task serializes the map as it stands when it runs, not as
        // it stood when this was called.
        HandlerExecutor.postTask(this::persistRecords);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole map is serialized on every save, so each write replaces the stored value
        // rather than appending one record.
        String jSONString = JSON.toJSONString(this.bidRecords);
        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONString);
        this.mmkvStore.encode(CACHE_KEY, jSONString);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Lazily created singleton holder
    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder on first access, so the constructor and its load from
         * storage run once, on the first getInstance call.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {
        }

        public static BidRecordCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BidRecordCache bidRecordCache = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208767L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }
    }

    public static BidRecordCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BidRecordCache instance = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // A record is stale once it is older than one day
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // Strict comparison: a record whose requestTime is exactly 86400000 ms old is still live;
        // one a millisecond older is expired.
        boolean z = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private void loadRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        // The empty default makes a missing key behave like an empty stored value, so both skip
        // parsing and leave the map empty.
        String decodeString = this.mmkvStore.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(decodeString)) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decodeString);
            // The TypeReference keeps the generic types, so keys come back as Integer and values
            // as BidRecordBean rather than as plain JSON objects.
            Map map = (Map) JSON.parseObject(decodeString, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // A null or empty parse result leaves the map untouched; otherwise entries are merged
            // into the map, which is still empty during construction.
            if (map != null && !map.isEmpty()) {
                this.bidRecords.putAll(map);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when AdLoaderFactory returns a wrapper for this fixed key.
        boolean z = AdLoaderFactory.getAdWrapper(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Only str2 and i decide the outcome; str is used only in the log line. If the slot is absent
     * or its sourceSessionId differs from str2, nothing changes and nothing is saved.
     */
    public void markShowed(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(i));
        if (bidRecordBean != null && str2 != null && str2.equals(bidRecordBean.sourceSessionId)) {
            // The record is changed in place, and the map holds this same object, so the next
            // persist writes the flag without another put.
            bidRecordBean.isShowed = true;
            saveAsync();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the slot has no live record; an expired record is removed and the removal
     * is persisted before null is returned.
     */
    public ArrayMap<String, String> buildDisplayInfo(int i, boolean z) {
        BidRecordBean bidRecordBean;
        long currentTimeMillis = System.currentTimeMillis();
        ArrayMap<String, String> arrayMap = null;
        BidRecordBean bidRecordBean2 = this.bidRecords.get(Integer.valueOf(i));
        if (bidRecordBean2 == null) {
            bidRecordBean = null;
        } else if (isExpired(bidRecordBean2)) {
            this.bidRecords.remove(Integer.valueOf(i));
            saveAsync();
            bidRecordBean = null;
        } else {
            bidRecordBean = bidRecordBean2;
        }
        if (bidRecordBean != null) {
            arrayMap = new ArrayMap<>();
            // The constant is on the left of equals, so a null sourceType matches no branch and
            // falls through to the final else value.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Adds the secondary rate to ecpm, scales by 100 and truncates toward zero: ecpm 2.75
            // with rate 0.5 gives "325", and ecpm 1.0 with rate 0.006 gives 100.6, stored as
            // "100".
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) ((bidRecordBean.ecpm + AdConfigManager.getInstance().getSecondaryRate().doubleValue()) * 100.0d)));
            // The caller's flag picks one of two fixed values for this key.
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reports whether markShowed has flagged this record.
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208768L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayMap;
    }

    public void saveBid(boolean z, String str, String str2, String str3, String str4, int i, double d, String str5, boolean z2, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        String str6 = TAG;
        LogHelper.verbose(str6, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + z + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + z2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
        // A null str2 or str4 ends the call before the map is read, so nothing is stored or saved.
        if (str2 == null || str4 == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208768L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(i));
        // The JSON dump is built only when logging is enabled, so disabled logging avoids
        // serializing the record.
        if (bidRecordBean != null && LogHelper.getEnabled()) {
            LogHelper.verbose(str6, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
        }
        // The stored record is kept only if it is live, belongs to session str and has ecpm at
        // least d. For example, with stored ecpm 5.0 in the same session, d 4.0 or 5.0 keeps it
        // and d 6.0 replaces it.
        if (bidRecordBean == null || isExpired(bidRecordBean) || !str.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < d) {
            // A new bean replaces the old record instead of updating it, so the slot holds only
            // the values passed to this call.
            this.bidRecords.put(Integer.valueOf(i), new BidRecordBean(str, str2, str3, str4, i, d, str5, z2, j));
            saveAsync();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208768L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so InstanceHolder is the only place an instance is created, and storage is read
     * once per process.
     */
    private BidRecordCache() {
        loadRecords();
    }
}
