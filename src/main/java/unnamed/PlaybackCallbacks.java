/*
 * Implements every PlayerListener callback with empty bodies apart from timing, so a player can
 * report prepare, play, pause, completion, error and page-close events without any effect. Each
 * method reads the clock twice and prints only if the difference exceeds a large literal
 * threshold.
 */
package unnamed;

public class PlaybackCallbacks implements PlayerListener {
    /**
     * The class is not final, so a subclass can override only the events it needs.
     */
    @Override
    public void onPrepared() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onCompletion() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onError(int code, String errorMessage) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onPageClose() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onPlay() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957214078l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
