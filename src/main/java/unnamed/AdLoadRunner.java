/*
 * Drives one ad placement's load cycle by reading and writing shared fields on an AdWaterfall
 * controller. getRunnable hands out a task that runs loadAd, and loadAd, isLoaded, onShow and
 * onClose then either call dispatchAsync when caching is enabled or call scheduleLoad when it is
 * not. isLoaded and onClick can route into onClose, which clears hasLoader before it
 * re-dispatches. Every method also measures its own elapsed time with the same guarded print.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载任务执行器.
 */
public class AdLoadRunner implements AdCallback {

    /**
     * Holds the shared waterfall state, and every callback reads or writes its fields directly
     * instead of going through methods, so renaming or retyping those fields breaks this class.
     */
    private final AdWaterfall controller;

    /**
     * 构造方法.
     */
    public AdLoadRunner(AdWaterfall controller) {
        this.controller = controller;
    }

    @Override
    public Runnable getRunnable() {

        long start_time = System.currentTimeMillis();



        // The lambda only delays loadAd until the returned Runnable runs, so getRunnable loads
        // nothing itself and its timing covers only creating the lambda.
        Runnable executor = () -> loadAd();




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    private void loadAd() {

        long start_time = System.currentTimeMillis();



        // Sets deferred before either branch below runs, so it is set whichever path the load
        // takes.
        controller.deferred = true;





        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});



        LogHelper.infoAndFile(controller.logTag, controller.placementName + msg + controller.expireTime,
                controller.dirty);



        // With caching on, hasLoader shows whether a best loader exists now and results go through
        // dispatchAsync; with caching off, it shows whether the waterfall still has another loader
        // and scheduleLoad moves to it.
        if (controller.cacheEnabled) {



            AdLoader loader = controller.findBestLoader();



            controller.hasLoader = loader != null;



            controller.dispatchAsync();
        } else {



            controller.hasLoader = controller.hasNextLoader();



            controller.scheduleLoad();
        }




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaded() {

        long start_time = System.currentTimeMillis();



        // The field is read once into a local so that the null check and the call below use the
        // same chain.
        AdLoaderChain chain = controller.chain;



        if (chain != null) {



            chain.onLoadFailed();
        } else {



            // With no chain there is no failure to report, so bidding and fallback are both
            // switched on instead.
            controller.biddingEnabled = true;



            controller.fallbackEnabled = true;
        }





        boolean res = true;
        // The result is true unless a load is still pending; in that case onClose resets hasLoader
        // and re-dispatches, and the method returns false.
        if (controller.hasPendingLoad()) {



            onClose();
            res = false;
        }




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void onShow() {

        long start_time = System.currentTimeMillis();




        boolean hasFailed = controller.failed;



        // Setting failed inside the block makes this run at most once, since later calls see
        // failed already true and skip both the log and the dispatch; it is also skipped once the
        // controller is finished.
        if (!hasFailed && !controller.isFinished()) {



            controller.failed = true;



            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});





            LogHelper.debug(controller.logTag, controller.placementName + msg);



            controller.dispatchAsync();
        }




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void onError() {

        // Measures elapsed time only and changes no controller state.
        long start_time = System.currentTimeMillis();





        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onClick() {

        long start_time = System.currentTimeMillis();




        // Loaders are cleared before onClose, so its re-dispatch sees the cleared state.
        controller.clearLoaders(true);




        onClose();




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose() {

        long start_time = System.currentTimeMillis();



        // hasLoader is reset before dispatching, so dispatchAsync or scheduleLoad sees no current
        // loader.
        controller.hasLoader = false;




        if (controller.cacheEnabled) {
            controller.dispatchAsync();
        } else {



            controller.scheduleLoad();
        }




        long end_time = System.currentTimeMillis();
        long time = end_time - start_time;
        if (time > 1713957208694L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
