/*
 * Implements BidEventListener with callbacks that do no work: each one reads no arguments and
 * changes no state. The only thing a callback does is record the time, take the difference at once
 * and print it if it exceeds a fixed threshold. Pass an instance wherever a BidEventListener is
 * required but the events should be ignored.
 */
package unnamed;

public class EmptyAdListener implements BidEventListener {

    @Override
    public void onAdClosed() {
        // The elapsed time spans no work, since the end time is read immediately after the start.
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(AdEvent2 event2) {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReward() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(ItemInfo3 info1) {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String message) {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2(ItemInfo3 info1) {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1713957208659L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
