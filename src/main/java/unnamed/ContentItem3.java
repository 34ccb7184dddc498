package unnamed;

import android.view.View;

/** 内容抽象接口 */
public interface ContentItem3 {
    /** 获取内容ID */
    String getContentId();
    
    /** 获取内容标题 */
    String getTitle();
    
    /** 获取内容发布时间 */
    long getPublishTime();
    
    /** 获取内容评论数 */
    int getCommentCount();
    
    /** 获取内容视图 */
    View getView();
    
    /** 销毁内容资源 */
    void onDestroy();
}
