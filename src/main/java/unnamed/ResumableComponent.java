/*
 * A component that can be paused and resumed and reports whether it is ready.
 */
package unnamed;

/**
 * 可暂停和恢复的组件接口
 */
public interface ResumableComponent {
    void onPause();
    
    void onResume();
    
    boolean isReady();
}
