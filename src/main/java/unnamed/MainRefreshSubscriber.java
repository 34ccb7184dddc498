/*
 * An immutable event that carries the card's view and a radius, both fixed at construction, for
 * the guide that highlights it.
 */
package unnamed;

import android.view.View;

/**
 * 首页第一个短剧卡片已展示（新手引导据此高亮该卡片）
 */
public class MainRefreshSubscriber {
    public final View view;
    public final int radius;

    public MainRefreshSubscriber(View view, int radius) {
        this.view = view;
        this.radius = radius;
    }
}
