package unnamed;

/**
 * A server answer: whether it succeeded (enabled), its HTTP status, its content and the extra data that came
 * with it (PushPayload carries a push message in them).
 */
public class ApiResult<T> {
    public boolean enabled;
    public int statusCode;
    public T content;
    public String extra;

    public static <T> ApiResult<T> success(T content) {
        ApiResult<T> result = new ApiResult<>();
        result.enabled = true;
        result.content = content;
        return result;
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>();
    }
}
