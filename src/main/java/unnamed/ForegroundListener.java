/*
 * Lets a component say whether it is in the foreground and be told when that state changes, with a
 * boolean returned from the change callback.
 */
package unnamed;

public interface ForegroundListener {

    /**
     * 是否在前台
     */
    boolean isForeground();

    /**
     * 前后台状态变化
     */
    boolean onForegroundChanged(boolean foreground);
}
