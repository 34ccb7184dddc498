package unnamed;

/**
 *  提供广告商信息的接口
 */
public interface AdSourceProvider {
    /**
     *  根据广告商label获取优先级
     * @param label 广告商label
     * @return 返回优先级
     */
    public int getPriority(String label);

    /**
     *  根据广告商label获取广告商信息
     * @param label 广告商label
     * @return label对应的配置
     */
    public AdChannel getConfig(String label);
}
