package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 配置回调接口
 */
public interface PositionConfigCallback {
    /**
     * 配置加载成功
     * @param config 配置对象
     */
    void onConfigLoaded(PositionConfigBean config);

    /**
     * 配置加载失败
     * @param code 错误码
     * @param message 错误信息
     */
    void onConfigError(int code, String message);
}
