/*
 * Declares the single step that loads news content into a host, as its content config directs.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 按内容配置为宿主加载资讯内容。
 */
public interface LoaderListener {

    void loadInfo(Context context, ContentHost host, ContentConfig config);
}
