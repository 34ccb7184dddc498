/*
 * Callback contract for a request that ends either in success or in an error code with a message,
 * plus integer constants for update states.
 */
package unnamed;

public interface AdLoadRequest {

    void onSuccess();

    void onError(int code, String message);

    public interface UpdateStatus {
        public static final int IDLE = 0;
        public static final int CHECKING = 1;
        public static final int DOWNLOADING = 2;
        public static final int COMPLETED = 3;
    }
}
