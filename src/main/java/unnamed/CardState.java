package unnamed;

import android.view.ViewGroup;

/**
 * 一次广告展示的参数：展示容器、标题与标签、可见与锁定状态
 */
public class CardState {
    private ViewGroup container;
    private String title;
    private String label;
    private boolean visible = true;
    private boolean locked;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
