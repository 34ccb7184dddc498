package unnamed;

/** The answer of a model request: the parsed model, or a failure. */
public class ApiResult<T> {
    public final boolean success;
    public final T data;
    /** Whether what the answer is about is switched on, and the value a caller set over it. */
    public boolean enabled;
    public boolean enabledOverride;

    protected ApiResult() {
        this(false, null);
    }

    private ApiResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(true, data);
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>(false, null);
    }
}
