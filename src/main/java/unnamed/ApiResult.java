package unnamed;

/**
 * A backend answer: its status (200 when it succeeded), the model parsed from it, and the account
 * switches that the account answers carry (enabled, and the override a completed check sets).
 */
public class ApiResult<T> {
    public int statusCode;
    public T data;
    public boolean enabled;
    public boolean enabledOverride;

    public static <T> ApiResult<T> success(T data) {
        ApiResult<T> result = new ApiResult<>();
        result.statusCode = 200;
        result.data = data;
        return result;
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>();
    }
}
