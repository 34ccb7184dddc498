/*
 * Contract for receiving user profile data (balance, level, bound icon URL, mode) and drama lists,
 * grouped by heat type or taken from history.
 */
package unnamed

interface DataCallback {
    fun balanceInfoCallback(balance: UserProfileData.BalanceInfo)
    fun userLevelCallback(userLevel: Int)
    fun userBindInfoCallback(userIconUrl: String?)
    fun userModeCallback(userMode: String?)
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaPage>)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
}
