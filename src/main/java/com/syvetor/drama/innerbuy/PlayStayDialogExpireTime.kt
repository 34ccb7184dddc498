/*
 * Forwards an expire-time string to the fragment's dramaInnerPlayStayDialog. It does nothing while
 * that dialog is null.
 */
package com.syvetor.drama.innerbuy

/**
 * 更新弹窗的过期时间
 */
class PlayStayDialogExpireTime(val fragment: DramaInnerBuyFragmentB): Function1<String, Unit> {

    override fun invoke(expireTime: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(expireTime)
    }

}
