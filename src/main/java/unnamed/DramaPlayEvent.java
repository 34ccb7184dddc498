/*
 * An immutable play-state value posted as an EventBus event.
 */
package unnamed;

/**
 * 播放状态变化（EventBus 事件）
 */
public class DramaPlayEvent {
    public final int state;

    public DramaPlayEvent(int state) {
        this.state = state;
    }

    public int getPlayState() {
        return state;
    }
}
