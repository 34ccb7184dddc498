/*
 * Passes an expire time string to the fragment's stayDialog, and does nothing while that dialog is
 * null.
 */
package com.syvetor.drama.innerbuy

class SetUpGoodsRecyclerViewLambda(private val fragment: DramaInnerBuyFragment) : Function1<String, Unit> {

    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
