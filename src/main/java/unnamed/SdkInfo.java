package unnamed;

/**
 * 构建信息常量
 */

public final class SdkInfo {

    /**
     * 是否是Debug版
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.scwang.smartrefresh.layout";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 构建版本号
     */
    public static final int VERSION_CODE = 1;

    /**
     * 构建版本名称
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * 构建渠道
     */
    public static final String CHANNEL = "";

}
