/*
 * Contract for one content column: it reports its content type and releases itself when destroyed.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface ContentItem2 {
    /**
     * 获取当前栏目的类型
     */
    ContentType getType();

    /**
     * 回收这个页面
     */
    void onDestroy();
}
