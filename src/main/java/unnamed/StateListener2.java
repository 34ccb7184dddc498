package unnamed;

/**
 * 内容页的加载中 / 加载失败状态：0 显示，其他值隐藏
 */
public interface StateListener2 {

    void changeLoading(int state);

    /**
     * Same convention as changeLoading: 0 shows the error state.
     */
    void changeError(int state);
}
