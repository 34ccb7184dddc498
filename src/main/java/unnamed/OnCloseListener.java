package unnamed;

/**
 * 关闭监听
 *
 */
public interface OnCloseListener {
    /**
     * 关闭时回调
     */
    void onClose();
}
