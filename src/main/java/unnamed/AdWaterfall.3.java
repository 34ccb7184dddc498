package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {
    public boolean adReady;
    private boolean canShowNow;


    private void onLoadFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader!= null) {
            logBuffer.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            handleFinishedLoader(adLoader);
        }
        adReady = false;
        shown = false;
        canShowNow = true;

        if (cacheEnabled) {
            dispatchAsync();
        } else {
            scheduleLoad();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208662L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = getPrimaryLoader();
        if (adManager != null && activeLoader != null) {
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getAdSource().getName());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getPositionId());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getGroupId());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adManager.getSummary());
            adManager.appendLog(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activeLoader.getDescription());
        }

        String entityName = activeLoader!=null?activeLoader.getDescription():"";
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + entityName
                + StringDecoder.decrypt(new byte[]{}, new byte[]{}), dirty);

        AdLoadListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208663L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }


}
