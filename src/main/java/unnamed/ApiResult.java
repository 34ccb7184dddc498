package unnamed;

/**
 * A server answer's body: its content and the extra data that came with it (PushPayload carries a push message in
 * them); a model request's answer also says whether it succeeded.
 */
public class ApiResult<T> {
    public T content;
    public String extra;
    public boolean success;
    /** Whether what the answer is about is switched on, and the value a caller set over it. */
    public boolean enabled;
    public boolean enabledOverride;

    public static <T> ApiResult<T> success(T content) {
        ApiResult<T> result = new ApiResult<>();
        result.success = true;
        result.content = content;
        return result;
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>();
    }
}
