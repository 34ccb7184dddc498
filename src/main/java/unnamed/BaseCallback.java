/*
 * Single callback for content that failed to load, with a message.
 */
package unnamed;

/**
 * 内容加载失败的回调
 */
public interface BaseCallback {

    void onLoadedError(String message);
}
