/*
 * Container type for the control callback a draw-widget page exposes.
 */
package unnamed;

/**
 * 短视频滑拉组件的参数与控制回调
 */
public class FragmentParams {
    /** 组件页面的控制：刷新、销毁、暂停、恢复 */
    public interface Callback {
        void refresh();

        void destroy();

        void pause();

        void resume();
    }
}
