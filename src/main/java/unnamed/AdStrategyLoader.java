/*
 * Loads ad strategy data over the network and hands it to callers, keeping a three-state load flag
 * that gates a queue of readiness callbacks. One instance is built lazily through the nested
 * holder, and its constructor registers itself with the shared cache, which also backs a resource
 * downloader. requestStrategy is the only path that moves the load state: success sets it to
 * loaded, failure sets it to failed only while still idle, and either outcome flushes the queued
 * callbacks onto the main thread. loadStrategy and fetchStrategy turn JSON or protobuf responses
 * into an Order, merging entries the cache returns through a callback before the listener fires.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdStrategyLoader {

    /**
     * Issues the JSON, protobuf file and protobuf strategy requests; its error listeners are
     * passed through unchanged.
     */
    private final StrategyRequest requestClient;
    /**
     * Shared cache taken in the constructor; it keeps a back-reference to this loader and is also
     * handed to the downloader.
     */
    private final AdStrategyCache manager;
    private final ResourceDownloader dataSource;
    /**
     * Readiness callbacks registered while the state is idle. Access is synchronized on the list
     * itself, and notifyPendingCallbacks empties it after posting each one.
     */
    private final List<ResultCallback6<Boolean>> pendingCallbacks;
    private static final String lookupKey;
    /**
     * STATE_IDLE until the first requestStrategy outcome. A success always sets STATE_LOADED, even
     * after a failure, while a failure never replaces STATE_LOADED.
     */
    private int loadState;
    public static final boolean LOG_ENABLED;

    public static final int STATE_IDLE;
    public static final int STATE_LOADED;
    public static final int STATE_FAILED;

    /**
     * Static accessor for the cache, used by the anonymous callback in syncValue.
     */
    public static AdStrategyCache getManager(AdStrategyLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyCache manager = loader.manager;
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }


    /**
     * The cache must exist before setLoader and before the downloader is built, because the
     * downloader receives it.
     */
    public AdStrategyLoader() {
        this.requestClient = new StrategyRequest(AppCore.getApp());
        this.pendingCallbacks = new ArrayList<>();
        this.loadState = STATE_IDLE;
        this.manager = AdStrategyCache.getInstance();
        this.manager.setLoader(this);
        this.dataSource = new ResourceDownloader(this.manager);
    }

    /**
     * True after any outcome, failed as well as loaded, so it means "finished", not "succeeded".
     */
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loadState != STATE_IDLE;
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * While idle the callback is queued until requestStrategy completes; otherwise it runs at once
     * on the calling thread with whether loading succeeded, e.g. state 2 (failed) gives
     * onResult(false).
     */
    public void addReadyCallback(ResultCallback6<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loadState == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                LogHelper.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(this.loadState == STATE_LOADED);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Removing a callback that is not queued changes nothing, and a callback already posted to the
     * main thread still runs.
     */
    public void removeCallback(ResultCallback6<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Every queued callback is posted separately to the main thread with the same flag, then the
     * list is cleared so a later outcome does not notify it a second time.
     */
    private void notifyPendingCallbacks(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                LogHelper.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback6 next : this.pendingCallbacks) {
                HandlerExecutor.postToMain(() -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    next.onResult(z);
                    if (System.currentTimeMillis() - currentTimeMillis1 > 1713957208531L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis1)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            this.pendingCallbacks.clear();
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * The result or error arrives through the given callback from the downloader.
     */
    public void fetchValue(String str, String str2, ResultCallback16<String> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dataSource.fetch(str, str2, callback);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the pair to the downloader's load and reports no result.
     */
    public void saveValue(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dataSource.load(str, str2);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * On a successful fetch the cache records the original str and str2 pair, not the fetched
     * result string. Failures are ignored and nothing is cached.
     */
    public void syncValue(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dataSource.fetch(str, str2, new ResultCallback16<String>() {

            public void onSuccess(String result) {
                long currentTimeMillis = System.currentTimeMillis();
                handleValue(result);
                if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caches the key pair captured from syncValue; the result argument is not used here.
            public final void handleValue(String result) {
                long currentTimeMillis = System.currentTimeMillis();
                getManager(AdStrategyLoader.this).cacheStrategy(str, str2);
                if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
                    System.out.println((System.currentTimeMillis() - currentTimeMillis)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The JSON response is parsed in parseStrategyJson, while errors go straight to the given
     * listener.
     */
    public void loadStrategy(Callbacks.SuccessListener<Order> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestClient.requestStrategyJson(jsonObject -> parseStrategyJson(successListener, jsonObject), errorListener);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the order's item list in two stages: the first array is deserialized directly into
     * entries, and the second is handed to the cache, which returns converted entries later. The
     * listener fires only after the second stage, so it sees both sets, first array first.
     */
    private void parseStrategyJson(Callbacks.SuccessListener callback, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Order order = new Order();
        ArrayList arrayList = new ArrayList();
        // The list is attached before it is filled, so entries added later in the cache callback
        // appear in the order passed to the listener.
        order.setItems(arrayList);
        arrayList.addAll(JSON.parseArray(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Order.Entry.class));
        this.manager.parseStrategies(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), entries -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            arrayList.addAll(entries);
            if (callback != null) {
                callback.onSuccess(order);
            }
            if (System.currentTimeMillis() - currentTimeMillis1 > 1713957208531L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis1)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Protobuf counterpart of loadStrategy, following the same two-stage pattern in
     * handleStrategyFile.
     */
    public void fetchStrategy(Callbacks.SuccessListener<Order> successListener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestClient.requestFileStrategy(response -> handleStrategyFile(successListener, response), errorListener);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Extras are copied first and each one is saved to the cache. The cache then processes the
     * items, and the final item list is the extras followed by the processed entries, replacing
     * the parsed items. For example, 2 extras plus 3 items that process into 3 entries give an
     * order with 5 items, extras first.
     */
    private void handleStrategyFile(Callbacks.SuccessListener callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        Order orderModel = AutoStrategyParser.parseResponse(response);
        ArrayList arrayList = new ArrayList();
        ArrayList<Order.Entry> arrayList2 = orderModel.getExtras();
        arrayList.addAll(arrayList2);
        for (Order.Entry entry : arrayList2) {
            manager.saveItem(entry);
        }
        manager.processStrategies(orderModel.getItems(), entries -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            arrayList.addAll(entries);
            orderModel.setItems(arrayList);
            if (callback != null) {
                callback.onSuccess(orderModel);
            }
            if (System.currentTimeMillis() - currentTimeMillis1 > 1713957208531L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis1)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The only request that changes loadState and flushes the readiness callbacks.
     */
    public void requestStrategy(ResultCallback16<Order> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestClient.requestStrategy(response -> onStrategyLoaded(callback, response), error -> onStrategyError(callback, error));
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
          System.out.println((System.currentTimeMillis() - currentTimeMillis)
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The state is set before any callback runs, so code inside the success callback or a
     * readiness callback sees isLoaded true. The direct callback runs before the queued ones are
     * posted.
     */
    private void onStrategyLoaded(ResultCallback16 success, AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadState = STATE_LOADED;
        success.onSuccess(AdStrategyConverter.convertResponse(adAutoStrategyResponse2));
        notifyPendingCallbacks(true);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
           System.out.println((System.currentTimeMillis() - currentTimeMillis)
                   + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failure marks the loader failed only from idle, so an earlier success stays recorded;
     * queued callbacks are told false.
     */
    private void onStrategyError(ResultCallback16 resultCallback16, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        resultCallback16.onError(volleyError.getMessage());
        if (this.loadState == STATE_IDLE) {
            this.loadState = STATE_FAILED;
        }
        notifyPendingCallbacks(false);
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208531L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM
     * class-initialization rules perform once.
     */
    public static AdStrategyLoader getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyLoader instance = InstanceHolder.getInstance();
        if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static final class InstanceHolder {
        private static final AdStrategyLoader INSTANCE;

        private InstanceHolder() {
        }

        public static AdStrategyLoader getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStrategyLoader adStrategyLoader = INSTANCE;
            if (System.currentTimeMillis() - currentTimeMillis > 1713957208530L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStrategyLoader;
        }

        static {
            INSTANCE = new AdStrategyLoader();
        }
    }


    static {
        lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        LOG_ENABLED = false;
        // The three states kept in loadState; any value other than STATE_IDLE counts as finished
        // in isLoaded.
        STATE_IDLE = 0;
        STATE_LOADED = 1;
        STATE_FAILED = 2;
    }


}
