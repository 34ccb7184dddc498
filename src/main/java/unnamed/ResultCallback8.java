package unnamed;

/** The app's answer to the device-id step of the start: whether an id was had, and the id. */
public interface ResultCallback8 {
    /**
     * success tells whether deviceId carries an id from this step.
     */
    void onResult(boolean success, String deviceId);
}
