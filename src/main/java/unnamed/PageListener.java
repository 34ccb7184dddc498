package unnamed;

public interface PageListener {
    /**
     * 页面初始化完成
     */
    void onInitComplete();

    /**
     * 页面选中
     * @param isSlide 是否通过滑动切换
     */
    void onPageSelected(boolean isSlide, int currPos, boolean lastPosIsHistory);
}
