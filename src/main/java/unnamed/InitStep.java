package unnamed;

/**
 * 初始化步骤
 */
public interface InitStep {
    /**
     * 运行当前步骤
     */
    void run();
}
