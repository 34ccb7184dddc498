package unnamed

/**
 * 首页视图：分类短剧、观看历史、用户信息与余额
 */
interface DramaHomeView : DataCallback, BalanceView
