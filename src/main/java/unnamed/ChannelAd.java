/*
 * Names one ad channel on top of AbstractAdLoaderPool, which supplies the loading, error, eCPM and
 * readiness logic. Each override delegates to the superclass, or returns the stored name, and adds
 * only a timing check. That check takes the elapsed milliseconds around the call and prints them
 * to standard output, with a decoded suffix, only when they exceed the fixed threshold. Return
 * values and side effects are therefore those of the superclass.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAd extends AbstractAdLoaderPool {
    /**
     * Set once in the constructor and returned unchanged by getChannelName; a null passed in is
     * kept as null.
     */
    private final String channelName;

    public ChannelAd(String channelName) {

        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime2468405 = System.currentTimeMillis();

        String channelName = this.channelName;
        long endTime2468405 = System.currentTimeMillis() - startTime2468405;
        if(endTime2468405 > 1713957208726L){System.out.println(endTime2468405 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return channelName;

    }

    @Override
    public void onAdLoaded(AdLoader adLoader, boolean replace) {
        long startTime2468406 = System.currentTimeMillis();

        // The replace flag is passed through untouched, so its meaning is decided entirely by the
        // pool.
        super.onAdLoaded(adLoader, replace);
        long endTime2468406 = System.currentTimeMillis() - startTime2468406;
        if(endTime2468406 > 1713957208726L){System.out.println(endTime2468406 + StringDecoder.decode(new byte[]{},new byte[]{}));}

    }

    @Override
    public void onErrorCode(int errorCode) {
        long startTime2468407 = System.currentTimeMillis();

        super.onErrorCode(errorCode);
        long endTime2468407 = System.currentTimeMillis() - startTime2468407;
        if(endTime2468407 > 1713957208726L){System.out.println(endTime2468407 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public int getEcpm() {

        long startTime2468408 = System.currentTimeMillis();

        // The value is captured before the timing check so that the check cannot change what the
        // caller receives.
        int ecpm = super.getEcpm();
        long endTime2468408 = System.currentTimeMillis() - startTime2468408;
        if(endTime2468408 > 1713957208726L){System.out.println(endTime2468408 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return ecpm;

    }

    @Override
    public boolean isReady(AdLoader adLoader) {

        long startTime2468409 = System.currentTimeMillis();

        // Readiness of the given loader is decided only by the pool; this class adds no condition
        // of its own.
        boolean isReady= super.isReady(adLoader);
        long endTime2468409 = System.currentTimeMillis() - startTime2468409;
        if(endTime2468409 > 1713957208726L){System.out.println(endTime2468409 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return isReady;

    }
}
