package unnamed;

/**
 * An event the SDK posts on its EventBus: a code and the message it carries.
 */
public class AdPriorityBase {
    private int code;
    private String message;

    /**
     * The no-argument form leaves code at 0 and message null.
     */
    public AdPriorityBase() {
    }

    public AdPriorityBase(int code) {
        this.code = code;
    }

    public AdPriorityBase(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
