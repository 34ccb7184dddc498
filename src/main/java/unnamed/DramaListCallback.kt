/*
 * Single-method callback that receives a list of DramaPage items.
 */
package unnamed

interface DramaListCallback {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaPage>)
}
