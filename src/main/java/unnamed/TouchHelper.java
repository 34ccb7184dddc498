package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 实现view的触摸事件
 */
public class TouchHelper {

    public TouchHelper(EventListener mListener){

    }
    public void setEventListener(EventListener mListener){

    }
    public boolean onTouch(View v, MotionEvent event) {
        return true;

    }
    public interface EventListener{

        /**
         * 移动事件
         * @param x x坐标
         * @param y Y坐标
         */
        void onMove(int x, int y);

        /**
         * 改变大小事件
         * @param x x坐标
         * @param y Y坐标
         * @param width 宽度
         * @param height 高度
         */
        void onResize(int x, int y, int width, int height);

        /**
         * 滚动事件
         * @param x x坐标
         * @param y Y坐标
         */
        void onScroll(int x, int y);
    }
}
