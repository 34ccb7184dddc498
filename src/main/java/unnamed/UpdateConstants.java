/*
 * Holds fixed library and build constants; DEBUG is false at compile time and BUILD_TYPE is the
 * release build.
 */
package unnamed;

/**
 * 常量管理类
 */

public final class UpdateConstants {

    // 库版本号
    public static final String LIB_VERSION = "1.0";

    // 本库的包名
    public static final String UPDATE_LIB_PACKAGE = "org.lzh.framework.updatepluginlib";

    public static final int FORMAT_VERSION = 1;
    public static final String DEFAULT_TAG = "";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
