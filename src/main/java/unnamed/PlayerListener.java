package unnamed;

/**
 * Callbacks for player lifecycle, playback and error events.
 */
public interface PlayerListener {

    void onPrepared();

    void onCompletion();

    void onError(int what, String message);

    void onPageClose();

    void onPause();

    void onPlay();
}
