/*
 * Both entry points take the same context, host and config; createLoader returns a
 * FragmentProvider2, while loadInfo returns nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容平台模块（由 ModuleRegistry 按名字加载）：给内容页创建加载器、加载资讯频道
 */
public interface ContentLoaderFactory extends PluginInfo {

    FragmentProvider2 createLoader(Context context, ContentHost content, ContentConfig config);

    void loadInfo(Context context, ContentHost content, ContentConfig config);
}
