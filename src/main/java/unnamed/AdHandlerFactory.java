/*
 * Picks one of four load-result handlers for an ad loader and then lets that handler file the
 * loader away. createHandler asks the loader which cache type it reports, and the chosen handler
 * holds on to the controller and log tag. When onLoadResult is called, every handler follows the
 * same steps. It reads an id from the controller and logs the loader's source name, session id and
 * that id. It then refreshes the invoker's description, sends a failure event with code 3, stores
 * the loader under the id and refreshes the description again. The handlers differ only in which
 * controller getter and which AdCacheManager store they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 工厂类，根据 AdLoader 的类型创建对应的 AdLoadCallback2 实现。
 */
public class AdHandlerFactory {
	/**
	 * The tests run in a fixed order: fourth, then secondary, then third, with the fallback last.
	 * A loader that answers true to more than one test gets the first match. For example, true for
	 * both fourth and secondary yields a FourthAdHandler. A loader that answers false to all three
	 * gets a FallbackAdHandler.
	 */
	public static AdLoadCallback2 createHandler(@NonNull AdLoader adLoader, AdLoadController2 adLoadController,
			String TAG) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback2 handler = adLoader.isFourthCacheType() ? new FourthAdHandler(adLoadController, TAG) : adLoader.isSecondaryCacheType()
                ? new SecondaryAdHandler(adLoadController, TAG) : adLoader.isThirdCacheType()
                ? new ThirdAdHandler(adLoadController, TAG) : new FallbackAdHandler(adLoadController, TAG);
    
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208724L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        return handler;
    }


    /**
     * Used when no cache-type check matches. It keys the loader by the controller's slot id and
     * stores it in the default store.
     */
    public static final class FallbackAdHandler implements AdLoadCallback2 {

        private final AdLoadController2 adLoadController;
        private final String TAG;

		public FallbackAdHandler(AdLoadController2 adLoadController, String TAG) {
            this.adLoadController = adLoadController;
            this.TAG = TAG;
        }

        @Override
        public void onLoadResult(ItemRecord invoker, AdLoader adLoader) {
        	long startTime = System.currentTimeMillis();
            // This id is the key for describeSlot, the failure event and putCache, so all three
            // refer to the same slot.
            String adnOrZMOSlotid = adLoadController.getSlotId();
            LogHelper.info(TAG, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSessionId() 
                        + StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adnOrZMOSlotid);

            AdLoaderStore2 adLoaderCache = AdCacheManager.getDefaultStore();

            // Set before the report, so sendFailure gets the invoker while it still holds the
            // description read before this loader was stored.
            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            // The report carries the fixed code 3 and this loader's session id; its cause is not
            // passed on.
            EventReporter.sendFailure(invoker, adnOrZMOSlotid, 3, adLoader.getSessionId());

            adLoaderCache.putCache(adnOrZMOSlotid, adLoader);
            
            // Read again after the put, so the invoker ends up describing the slot with this
            // loader already in it.
            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208723L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Handles loaders of the secondary cache type. It uses the controller's priority text as the
     * key and stores into the tracker store through putLoader.
     */
    public static final class SecondaryAdHandler implements AdLoadCallback2 {

        private final AdLoadController2 adLoadController;
        private final String TAG;

		public SecondaryAdHandler(AdLoadController2 adLoadController, String TAG) {
            this.adLoadController = adLoadController;
            this.TAG = TAG;
        }

        @Override
        public void onLoadResult(ItemRecord invoker, AdLoader adLoader) {
        	long startTime = System.currentTimeMillis();
            String adnOrZMOSlotid = adLoadController.getPriorityText();
            LogHelper.info(TAG, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSessionId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + adnOrZMOSlotid);

            // A different store from the fallback's, so loaders filed here are looked up apart
            // from the default store.
            AdLoaderCache4 adLoaderCache = AdCacheManager.getTracker();

            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            EventReporter.sendFailure(invoker, adnOrZMOSlotid, 3, adLoader.getSessionId());

            adLoaderCache.putLoader(adnOrZMOSlotid, adLoader);
            
            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208723L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Handles loaders of the third cache type. It uses the controller's place id as the key and
     * stores the loader through cacheLoader on the reporter store.
     */
    public static final class ThirdAdHandler implements AdLoadCallback2 {

        private final AdLoadController2 adLoadController;
        private final String TAG;

		public ThirdAdHandler(AdLoadController2 adLoadController, String TAG) {
            this.TAG = TAG;
            this.adLoadController = adLoadController;
        }

        @Override
        public void onLoadResult(ItemRecord invoker, AdLoader adLoader) {
        	long startTime = System.currentTimeMillis();
            String adnOrZMOSlotid = adLoadController.getPlaceId();
            LogHelper.info(TAG, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSessionId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + adnOrZMOSlotid);

            AdLoaderStore adLoaderCache = AdCacheManager.getReporter();

            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            EventReporter.sendFailure(invoker, adnOrZMOSlotid, 3, adLoader.getSessionId());

            adLoaderCache.cacheLoader(adnOrZMOSlotid, adLoader);
            
            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208723L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Handles loaders of the fourth cache type, which is the first type createHandler checks. It
     * uses the controller's ad source as the key and stores the loader in the config store through
     * setLoader.
     */
    public static final class FourthAdHandler implements AdLoadCallback2 {

        private final AdLoadController2 adLoadController;
        private final String TAG;

		public FourthAdHandler(AdLoadController2 adLoadController, String TAG) {
            this.TAG = TAG;
            this.adLoadController = adLoadController;
        }

        @Override
        public void onLoadResult(ItemRecord invoker, AdLoader adLoader) {
        	long startTime = System.currentTimeMillis();
            String adnOrZMOSlotid = adLoadController.getAdSource();
            LogHelper.info(TAG, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + adLoader.getSessionId()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + adnOrZMOSlotid);

            AdLoaderCache6 adLoaderCache = AdCacheManager.getConfig();

            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            EventReporter.sendFailure(invoker, adnOrZMOSlotid, 3, adLoader.getSessionId());

            // Same describe, report, store, describe order as the other handlers. Moving the put
            // before sendFailure would change the description that goes out with the report.
            adLoaderCache.setLoader(adnOrZMOSlotid, adLoader);
            
            invoker.setDescription(adLoaderCache.describeSlot(adnOrZMOSlotid));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208723L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }
}
