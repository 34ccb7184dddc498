/*
 * Callbacks for a search screen: keyword results, tip lists and two recommendation lists of
 * DramaItem, plus search records.
 */
package unnamed

interface SearchCallback {

    /**
     * 搜索页面下关键字搜索
     */
    fun searchDramaResultCallback(list: List<DramaItem>)

    /**
     * 搜索页面下获取搜索提示词列表
     */
    fun searchDramaTipCallback(list: List<DramaItem>)

    /**
     * 猜您喜欢列表
     */
    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    /**
     * 看了又看列表
     */
    fun allSeeDramaListCallback(list: List<DramaItem>)

    /**
     * Records arrive as plain strings, not DramaItem.
     */
    fun searchRecordListCallback(list: List<String>)
}
