/*
 * Keeps a history list of AdInfo3 items in an MMKV store as a single JSON string, with the newest
 * item first. add passes the work to TaskDispatcher, and the posted task reads the whole list,
 * puts the new item at the front and writes the whole list back. A missing store, an empty value
 * or text that cannot be parsed all count as no history.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    private static final String KEY_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ITEMS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Gives the single instance held by InstanceHolder.
     */
    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }


    private static void save(List<AdInfo3> data) {
        MMKV mmkv = MmkvManager.getInstance().getKv(KEY_STORE);
        // If MmkvManager returns no store, nothing is written and the data is dropped.
        if (mmkv == null) {
            return;
        }
        mmkv.encode(KEY_ITEMS, JSON.toJSONString(data));
    }

    private static List<AdInfo3> load() {
        MMKV mmkv = MmkvManager.getInstance().getKv(KEY_STORE);
        if (mmkv == null) {
            // Returns null instead of an empty list in three cases: the store is missing, the
            // value is empty, or parsing fails. Callers must treat null as no history.
            return null;
        }
        try {
            String data = mmkv.decodeString(KEY_ITEMS, "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            return JSON.parseArray(data, AdInfo3.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static void addFirst(AdInfo3 item) {
        List<AdInfo3> items = load();
        // When load returns null, a new list is started, so stored text that cannot be parsed is
        // replaced by a list holding only this item.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Index 0 keeps the newest item first. The list is never trimmed, so it grows with every
        // add.
        items.add(0, item);
        save(items);
    }

    public void add(AdInfo3 item) {
        // Runs through TaskDispatcher instead of in the caller, so the item is saved after this
        // method returns.
        TaskDispatcher.getInstance().post(() -> addFirst(item));
    }

    private HistoryStore() {
        MmkvManager instance = MmkvManager.getInstance();
        MMKV mmkv = instance.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder class: the JVM creates INSTANCE only when getInstance first loads this class, and it
     * does so safely across threads.
     */
    public static class InstanceHolder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private InstanceHolder() {}

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }
}
