package unnamed;

/**
 * 方法信息
 */
public class MethodInfo {
    /**
     * 索引
     */
    public int index;
    /**
     * 返回值类型
     */
    public Class<?> returnType;
    /**
     * 参数值的类型
     */
    public Class<?> valueType;
    /**
     * 参数标识
     */
    public String tag;
    /**
     * 参数名
     */
    public String key;
}
