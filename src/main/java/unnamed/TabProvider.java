package unnamed;

/**
 * 主页面 Tab 提供者（业务服务可返回自定义的 Tab 列表）
 */
public interface TabProvider {
}
