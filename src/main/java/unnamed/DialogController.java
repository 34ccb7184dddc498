package unnamed;

/**
 * dialog显示隐藏的接口
 */
public interface DialogController {

    /**
     * 显示dialog
     */
    void showDialog();

    /**
     * 隐藏dialog
     */
    void hideDialog();
}
