/*
 * Builds a content SDK draw widget from a refresh flag and a progress-bar style, and wraps it in
 * DrawWidget, which passes fragment, refresh and destroy straight to the SDK widget.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 创建内容 SDK 的短视频滑拉组件
 */
public class DrawWidgetManager {

    public DrawWidget createWidget(boolean enableRefresh, int progressBarStyle, FragmentParams params) {
        IDPWidget widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle));
        // Each call creates a separate SDK widget, so one wrapper's destroy affects only its own
        // widget.
        return new DrawWidget(widget);
    }

    /** 滑拉组件：页面与刷新、销毁；暂停/恢复交给页面自身的生命周期 */
    public static class DrawWidget {
        /**
         * The SDK widget that getFragment, refresh and destroy delegate to; fixed at construction.
         */
        private final IDPWidget widget;

        DrawWidget(IDPWidget widget) {
            this.widget = widget;
        }

        public Fragment getFragment() {
            return widget.getFragment();
        }

        public void refresh() {
            widget.refresh();
        }

        public void destroy() {
            widget.destroy();
        }

        public void pause() {
        }

        public void resume() {
        }
    }
}
