package unnamed;

/**
 * A server answer: its status (200 when it succeeded), its content and the extra data that came
 * with it (PushPayload carries a push message in them), and the account switches that the account
 * answers carry (enabled, and the override a completed check sets).
 */
public class ApiResult<T> {
    public int statusCode;
    public T content;
    public String extra;
    public boolean enabled;
    public boolean enabledOverride;

    public static <T> ApiResult<T> success(T content) {
        ApiResult<T> result = new ApiResult<>();
        result.statusCode = 200;
        result.content = content;
        return result;
    }

    /**
     * A failure is an empty result: statusCode 0, content null, both switches false. Callers tell
     * it apart by statusCode not being 200.
     */
    public static <T> ApiResult<T> failure() {
        return new ApiResult<>();
    }
}
