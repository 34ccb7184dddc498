/*
 * Implements every EventCallback method with a body that ignores its arguments, so any params map
 * can be passed, including null, with no effect. Callers can hand it to code that requires a
 * callback when no reaction to lifecycle, click or reward events is wanted.
 */
package unnamed;

import java.util.Map;

public class EmptyAnalyticsListener implements EventCallback {

    /**
     * The start event's params are not read, so the map may be null or empty.
     */
    @Override
    public void onStart(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and message are ignored along with the params, so failures reported through
     * this listener raise nothing and leave no record here.
     */
    @Override
    public void onError(int code, String msg, Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks, closes and exposures reach bodies that do not read params, so no event is forwarded
     * anywhere.
     */
    @Override
    public void onClick(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClose(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoad(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExpose(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip and complete events are also accepted and ignored, so playback outcomes cannot be told
     * apart through this listener.
     */
    @Override
    public void onSkip(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward events get the same empty handling, so this listener takes no action when a reward is
     * reported.
     */
    @Override
    public void onReward(Map<String, Object> params) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957214078L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
