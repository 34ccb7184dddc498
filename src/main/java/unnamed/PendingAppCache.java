/*
 * Keeps a stored map from package name to click details for apps that were clicked but are not yet
 * installed, and checks it again and again until each entry is installed or expires. recordApp
 * adds an entry, skipping packages that are already installed, and then calls scheduleCheck.
 * scheduleCheck starts one handler thread the first time and posts checkInstalledApps on it with
 * no delay. Each check drops expired entries, reports installed ones through EventReporter, writes
 * the map back to MMKV as JSON on a background task, and posts itself again one minute later while
 * entries remain. The map is loaded from storage only once, in the private constructor of the
 * lazily created singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PendingAppCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Handler thread that runs one fixed task; startThread must be called before scheduleDelayed,
     * because the handler only exists after initHandler has run.
     */
    public static class DelayedTaskThread extends HandlerThread {
        /**
         * Built on this thread's looper inside initHandler, so it is null until startThread has
         * been called.
         */
        private Handler handler;
        private final Runnable task;

        /**
         * Reposting replaces any run that is still waiting instead of adding a second one.
         */
        public static void scheduleDelayed(DelayedTaskThread thread, long delay) {
            long createTime = System.currentTimeMillis();
            thread.postDelayed(delay);
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * start() must come before getLooper(), which waits until the looper is ready; calling
         * start() a second time on the same thread throws IllegalThreadStateException, so this
         * runs once per thread object.
         */
        private void initHandler() {
            long createTime = System.currentTimeMillis();
            start();
            if (this.handler == null) {
                this.handler = new Handler(getLooper());
            }
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Drops any pending run and posts the task again after the given delay
        private void postDelayed(long delay) {
            long createTime = System.currentTimeMillis();
            // A null token removes every waiting callback and message, so at most one run of the
            // task is ever queued; for example, posting with 0 ms and then with 60000 ms leaves
            // only the 60000 ms run.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delay);
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startThread(DelayedTaskThread thread) {
            long createTime = System.currentTimeMillis();
            thread.initHandler();
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }
    }

    /**
     * The JVM creates INSTANCE once, on first access to this holder class, and class
     * initialization makes that creation thread-safe without locking.
     */
    public static class InstanceHolder {
        private static final PendingAppCache INSTANCE = new PendingAppCache();

        private InstanceHolder() {
        }

        public static PendingAppCache get() {
            long createTime = System.currentTimeMillis();
            PendingAppCache instance = INSTANCE;
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Created lazily by scheduleCheck; this is the thread on which checkInstalledApps runs.
     */
    private DelayedTaskThread saveWorker;
    private final MMKV storage = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Keyed by package name. Callers write to it, the worker thread iterates and removes, and the
     * executor serializes it, so it needs a concurrent map.
     */
    private final Map<String, ClickInfoBean> pendingApps = new ConcurrentHashMap<>();

    /**
     * Restores the map from JSON stored in MMKV; an empty or missing string, or a null parse
     * result, leaves the map empty.
     */
    private PendingAppCache() {
        String jsonData = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(jsonData)) {
            Map<String, ClickInfoBean> map = GsonUtils.fromJson(jsonData, new TypeToken<Map<String, ClickInfoBean>>() {
            }.getType());
            if (map != null) {
                this.pendingApps.putAll(map);
            }
        }
    }

    /**
     * The lambda reads the map when the executor runs it, so the JSON written reflects the state
     * at that moment rather than at call time.
     */
    private void saveInBackground() {
        long createTime = System.currentTimeMillis();
        TaskExecutor.getInstance().runTask(() -> saveToStorage());
        // Elapsed-time trace; the threshold is far beyond any real duration
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveToStorage() {
        long createTime = System.currentTimeMillis();
        // Each save rewrites the whole map as one JSON string under STORAGE_KEY.
        this.storage.encode(STORAGE_KEY, GsonUtils.toJson(this.pendingApps));
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PendingAppCache getInstance() {
        long createTime = System.currentTimeMillis();
        PendingAppCache instance = InstanceHolder.get();
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs after a new entry is added or from scheduleIfPending. When anything is pending it posts
     * an immediate check, which also cancels any one-minute recheck that is waiting.
     */
    private void scheduleCheck() {
        long createTime = System.currentTimeMillis();
        if (this.saveWorker == null) {
            Runnable runnable = () -> checkInstalledApps();
            DelayedTaskThread.startThread(this.saveWorker = new DelayedTaskThread(runnable));
        }
        if (!this.pendingApps.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedTaskThread.scheduleDelayed(this.saveWorker, 0L);
        }
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the DelayedTaskThread. Keys to drop are collected first and removed after the loop
     * finishes.
     */
    private void checkInstalledApps() {
        long createTime = System.currentTimeMillis();
        if (this.pendingApps.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = TAG;
        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppCore.isDebug()) {
            LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingApps);
        }
        Iterator<String> iterator = this.pendingApps.keySet().iterator();
        List<String> removeList = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is tested before install state, so an expired entry is dropped without a
            // report even if the app has been installed by then.
            if (this.pendingApps.get(packageName).isExpired()) {
                LogHelper.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                LogHelper.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // clickId holds the clicked ad serialized as JSON by addPendingApp; here it is
                // parsed back as an ItemRecord before being marked hidden and reported.
                String clickId = this.pendingApps.get(packageName).getClickId();
                if (clickId != null) {
                    ItemRecord record = GsonUtils.fromJson(clickId, ItemRecord.class);
                    record.setHidden(true);
                    EventReporter.sendExtendedReport(record);
                }
                // Installed entries are removed whether or not a report was sent, so each package
                // is reported at most once.
                removeList.add(packageName);
            } else {
                LogHelper.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String packageName2 : removeList) {
            this.pendingApps.remove(packageName2);
        }
        // Saves after every pass, even when no entry was removed.
        saveInBackground();
        // Example: three entries, one installed and one expired, leave one entry, so the check
        // runs again in 60000 ms. Once the map is empty nothing is posted, and checking stops
        // until scheduleCheck is called again.
        if (!this.pendingApps.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedTaskThread.scheduleDelayed(this.saveWorker, 60000L);
        } else {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad id is used as the package name key; a second click for the same package replaces the
     * earlier entry, keeping the newer click time.
     */
    private void addPendingApp(CachedAd record) {
        long createTime = System.currentTimeMillis();
        ClickInfoBean clickInfoBean = new ClickInfoBean();
        String packageName = record.getAdId();
        // Already installed apps are never stored, so no report is sent for them.
        if (AppUtils.isAppInstalled(packageName)) {
            LogHelper.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickInfoBean.setPackageName(packageName);
        clickInfoBean.setClickTime(record.getTimestamp());
        // The ad is kept as a JSON string so Gson can store it together with the rest of the map.
        clickInfoBean.setClickId(GsonUtils.toJson(record.ad));
        this.pendingApps.put(packageName, clickInfoBean);
        scheduleCheck();
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes checking for entries loaded from storage; it does nothing until the app config
     * reports ready or while the map is empty.
     */
    public void scheduleIfPending() {
        long createTime = System.currentTimeMillis();
        if (!AppCore.getAppConfig().isReady()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.pendingApps.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for a new click; it is ignored while the app config is not ready or when the
     * record is null.
     */
    public void recordApp(CachedAd record) {
        long createTime = System.currentTimeMillis();
        if (!AppCore.getAppConfig().isReady()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (record == null) {
            long createTime2 = System.currentTimeMillis() - createTime;
            if (createTime2 > 1713957208654L) {
                System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingApp(record);
        long createTime2 = System.currentTimeMillis() - createTime;
        if (createTime2 > 1713957208654L) {
            System.out.println(createTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
