/*
 * Marker interface over PluginInfo; the nested class supplies the default plug-in info.
 */
package unnamed;

/**
 * 内容端模块（百度资讯、小说、视频等加载器）的共同基础；
 * {@link BaseLoaderFactoryImpl} 是模块未加载时各接口缺省实现的基类。
 */
public interface BaseLoaderFactory extends PluginInfo {

    class BaseLoaderFactoryImpl extends PluginInfo.DefaultPluginInfo implements BaseLoaderFactory {
    }
}
