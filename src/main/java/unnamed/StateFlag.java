package unnamed;

/**
 * 可在多个线程间共享的状态标记
 */
public class StateFlag {

    /** 是否就绪 */
    public volatile boolean ready;

}
