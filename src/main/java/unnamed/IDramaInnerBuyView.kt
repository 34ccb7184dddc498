package unnamed

/** What the membership page (B variant) hears from its presenter. */
interface IDramaInnerBuyView {
    fun goodsListCallback(goodsList: List<GoodsConfigBean.Data.Goods>)
    /**
     * value may be null; success tells whether the commodity order went through.
     */
    fun orderWithCommodityCallback(success: Boolean, value: String?)
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)
}
