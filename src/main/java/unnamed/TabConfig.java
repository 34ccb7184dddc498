package unnamed;

/**
 * 主页面 Tab 配置：正常模式走 primaryUrl，受限（审核）模式走 secondaryUrl
 */
public class TabConfig {
    /**
     * Both fields are public, unchecked and null until assigned.
     */
    public String primaryUrl;
    public String secondaryUrl;
}
