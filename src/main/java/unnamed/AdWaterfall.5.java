package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain implements Observer {
    private static final int MAX_ATTEMPTS = 25;
    public boolean fallbackEnabled;
    public boolean adReady;
    public boolean deferred;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double ecpm = -1;

    private void onLoadSuccess2() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getPrimaryLoader();
        if (this.adManager != null && loader != null) {
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adManager.getStatus());
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String positionId = loader != null ? loader.getPositionId() : "";
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFailure() {
        long startTime = System.currentTimeMillis();
        if (this.adManager != null) {
            this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.infoAndFile(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLog(AbstractLoaderChain loaderChain) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = null;
        if (loaderChain != null) {
            buffer = loaderChain.getLogBuffer();
        }
        if (buffer != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(buffer);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onEcpmUpdated(final double d) {
        long startTime = System.currentTimeMillis();
        this.ecpm = d;
        if (this.adReady) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.deferred) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!isChainReady()) {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdLoader findBestLoader = findBestLoader();
        if (findBestLoader != null) {
            // Reload only when the best loader reaches the new, non-negative ECPM
            if (findBestLoader.getEcpm() >= d && d >= 0.0d) {
                LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                prependLoader(findBestLoader);
                runLoadCycle();
            } else {
                LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long startTime = System.currentTimeMillis();
        if (this.shown && this.headLoader != null) {
            AdLoader readyLoader = this.headLoader.getReadyLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readyLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }

    @Override
    public void loadInternal(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoAndFile(this.logTag, this.placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
        StringBuffer append = this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPositionId());
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        append.append(sb.toString());
        if (this.cacheEnabled) {
            dispatchLoad(adLoader);
        } else {
            onLoaderUpdate(adLoader);
        }
        if (!this.deferred || this.fallbackEnabled) {
            onNoLoaders();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
