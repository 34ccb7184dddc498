/*
 * Callbacks that deliver goods lists, results of ordering by commodity id, and carousel drama
 * items.
 */
package unnamed

interface InnerBuyView {

    /**
     * 商品列表
     * @param goodsList 数据列表
     */
    fun goodsListCallback(goodsList: List<UserProfileData.MemberInfo.MemberGoods>)

    /**
     * 使用商品id下单时回调
     */
    fun orderWithCommodityCallback(success: Boolean, value: String?)
    /**
     * centerPosition comes with the list.
     */
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)
}
