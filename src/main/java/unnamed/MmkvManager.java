/*
 * Process-wide holder that initializes MMKV with the application context on first use and caches
 * one MMKV instance per id, so repeated getKv calls with the same id return the same object.
 * clearAll wipes only stores already opened through getKv.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();
    // 已创建的MMKV实例缓存
    private final HashMap<String, MMKV> kvCache = new HashMap<>();
    // 是否已初始化
    private boolean initialized = false;

    /**
     * 清除所有已缓存mmkv的全部数据
     */
    public void clearAll() {
        for (String mmkvId : kvCache.keySet()) {
            if (kvCache.containsKey(mmkvId)) {
                MMKV entry = kvCache.get(mmkvId);
                if (entry != null) {
                    entry.clearAll();
                }
            }
        }
    }


    private MmkvManager() {

    }

    /**
     * 获得单例
     */
    public static MmkvManager getInstance() {
        return instance;
    }

    /**
     * 按id获取MMKV实例，必要时先初始化
     */
    public MMKV getKv(String mmkvId) {
        if (kvCache.containsKey(mmkvId)) {
            MMKV mmkv = kvCache.get(mmkvId);
            // Null is never put into the cache, so only real instances take this shortcut.
            if (mmkv != null) {
                return mmkv;
            }
        }
        // Initialization must happen before mmkvWithID opens any store, so it runs first on every
        // cache miss.
        initMmkv();
        MMKV mmkv = MMKV.mmkvWithID(mmkvId);
        if (mmkv != null) {
            kvCache.put(mmkvId, mmkv);
        }
        return mmkv;
    }

    /**
     * 初始化mmkv
     */
    public void initMmkv() {
        if (!initialized) {
            // 初始化mmkv
            MMKV.initialize(Utils.getApp());
            // 标识为已初始化
            initialized = true;
        }
    }

}
