package unnamed;

/**
 * 资讯列表里的一项：一条内容（ContentInfo）或一个广告位（StringHolder2）
 */
public interface ContentItem {
}
