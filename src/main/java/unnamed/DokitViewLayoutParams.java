/*
 * Plain holder for a floating view's window settings: size, position, window flags and gravity. It
 * also holds the size and flag constants those fields are set from. All fields are public and
 * mutable, and toString renders them as text.
 */
package unnamed;

public class DokitViewLayoutParams {
    /**
     * 窗口占据所有像素
     */
    public static int MATCH_PARENT = -1;
    /**
     * 不拦截touch事件
     */
    public static int FLAG_NOT_TOUCH_MODAL = 16;
    /**
     * 包裹内容
     */
    public static int WRAP_CONTENT = -2;
    /**
     * 不获取焦点且不拦截touch事件
     */
    public static int FLAG_NOT_FOCUSABLE_TOUCH_MODAL = 24;
    /**
     * 定义窗口忽略窗口管理器限制的内容，设置此项将允许窗口扩展到屏幕的边缘
     */
    public static int FLAG_LAYOUT_NO_LIMITS = 512;
    /**
     * 不获取焦点
     */
    public static int FLAG_NOT_FOCUSABLE = 8;
    public int width;
    public int height;
    public int x;
    public int y;
    /**
     * flags is a bit set, for example FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL = 8 | 16 = 24,
     * which equals FLAG_NOT_FOCUSABLE_TOUCH_MODAL.
     */
    public int flags;
    public int gravity;


    @Override
    public String toString() {
        return "DokitViewLayoutParams{" +
                "flags=" + flags +
                ", gravity=" + gravity +
                x + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
