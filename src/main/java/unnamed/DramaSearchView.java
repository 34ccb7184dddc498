/*
 * Callbacks through which the search page receives drama lists for recommendations, input
 * suggestions and results, plus past search strings.
 */
package unnamed;

import java.util.List;

/**
 * 搜索页：推荐、输入联想、搜索结果与搜索记录的回调
 */
public interface DramaSearchView {

    void allSeeDramaListCallback(List<DramaItem> list);

    void guestYouLikeDramaListCallback(List<DramaItem> list);

    void searchDramaResultCallback(List<DramaItem> list);

    void searchDramaTipCallback(List<DramaItem> list);

    void searchRecordListCallback(List<String> list);
}
