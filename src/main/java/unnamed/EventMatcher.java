package unnamed;

/**
 * 一个事件匹配器只负责判断这个事件是否是此类的事件
 */
public abstract class EventMatcher {

    /**
     * 判断一个BaseOrder是否匹配此事件
     * @param order BaseOrder
     * @return 是否匹配
     */
    public abstract boolean matches(BaseOrder order);
}
