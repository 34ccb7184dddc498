/*
 * An immutable event for the bottom-tab mask that gives whether to show it, which tab path, how
 * long, and which colour. All four are fixed at construction.
 */
package unnamed;

/**
 * 显示/隐藏主页面底部 Tab 遮罩（H5 控制）
 */
public class MainTabEventSubscriber {
    public final boolean show;
    public final String tabPath;
    public final long duration;
    public final String color;

    public MainTabEventSubscriber(boolean show, String tabPath, long duration, String color) {
        this.show = show;
        this.tabPath = tabPath;
        this.duration = duration;
        this.color = color;
    }
}
