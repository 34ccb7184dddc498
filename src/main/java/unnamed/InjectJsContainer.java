package unnamed;

/**
 * 注入了 JS 接口的网页容器
 */
public interface InjectJsContainer {
}
