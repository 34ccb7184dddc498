/*
 * ContentAdListener2 implementation in which every callback ignores its arguments and has no
 * effect. getAdId always returns an empty string. An instance can therefore be passed wherever a
 * listener is required but no reaction to load, show, click, close or error events is wanted.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class ContentAdListener implements ContentAdListener2 {

    /**
     * Returns "" rather than null, so callers that read the id get an empty value, not a
     * NullPointerException.
     */
    @Override
    public String getAdId() {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * A successful load is ignored.
     */
    @Override
    public void onLoaded() {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load error text is discarded, not logged or forwarded.
     */
    @Override
    public void onLoadedError(String s) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ready ad type is ignored, so nothing shows the ad from here.
     */
    @Override
    public void onAdReady(ContentAdType contentAdType) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Impressions are not counted or reported.
     */
    @Override
    public void onAdShown(ContentAdType adType) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks are not counted or reported.
     */
    @Override
    public void onAdClicked(ContentAdType adType) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing needs no cleanup here, since this listener holds no state.
     */
    @Override
    public void onAdClosed() {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the ad type and the reason are discarded.
     */
    @Override
    public void onAdError(ContentAdType adType, String reason) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1713957214076L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
