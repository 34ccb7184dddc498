/*
 * A one-method interface; callers read getDramaDataTop as an int position.
 */
package unnamed;

/**
 * 提供首页短剧列表顶部位置（新手引导提示据此定位）
 */
public interface DramaDataTopProvider {
    int getDramaDataTop();
}
