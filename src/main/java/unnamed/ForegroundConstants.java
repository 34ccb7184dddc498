package unnamed;

/**
 * 前后台相关的key
 */
public class ForegroundConstants {

    /**
     * 是否在前台
     */
    public static final String foregroundKey = "is_foreground";
}
