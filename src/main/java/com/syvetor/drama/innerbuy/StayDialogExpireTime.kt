/*
 * Passes the given expire time to the fragment's stayDialog. A null stayDialog makes the call a
 * no-op.
 */
package com.syvetor.drama.innerbuy

class StayDialogExpireTime(val fragment: DramaInnerBuyFragmentB): Function1<String, Unit> {

    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }

}
