package unnamed;

import org.json.JSONObject;

/**
 * 广告源组件接口
 */
public interface AdSource2 extends AdComponent {
    
    /**
     * 广告加载回调接口
     */
    interface AdCallback {
        void onResult(boolean success, String adId, String adType, JSONObject ext);
    }
    
    /**
     * 检查广告是否准备就绪
     * 
     * @return 准备就绪时返回true
     */
    boolean isReady();
    
    /**
     * 获取广告处理时间戳
     * 
     * @return 时间戳
     */
    long getTimestamp();
    
    /**
     * 加载广告
     * 
     * @param posType 广告位类型
     * @param callback 加载结果回调
     */
    void loadAd(String posType, AdCallback callback);
    
    /**
     * 使用指定参数加载广告
     * 
     * @param posType 广告位类型
     * @param mediaExt 广告媒体扩展参数
     * @param callback 加载结果回调
     */
    void loadAdWithParams(String posType, String mediaExt, AdCallback callback);
    
    /**
     * 获取广告Token
     * 
     * @return 广告Token
     */
    String getAdToken();
}
