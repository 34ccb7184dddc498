/*
 * One home-page category (heat type), its name and its drama items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页一个分类（热度类型）下的短剧列表
 */
public class DramaPage {
    public int type;
    public String typeName;
    public List<DramaItem> items = new ArrayList<>();
}
