/*
 * Integer callback that decides whether DramaAdLoader loads or shows an ad in the host's activity,
 * each time passing a string from StringDecoder. The choice depends on the code and, for codes 5
 * and 4, on DataCenter's current account code. Only one path calls loadAd: code 5 with an account
 * that fails isCode2001. Every other path calls showAd. Because getHost is read with ?., the
 * activity handed to the loader is null when the presenter has no host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaAdLoader
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdLoaded(
    private val dramaAdLoader: DramaAdLoader,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(
        code: Int
    ) {
        // With code 5, a 2001 account gets showAd and any other account gets loadAd, so no ad is
        // both loaded and shown in one call.
        if (code == 5) {
            // 获取当前账户的code
            val accountCode = DataCenter.getInstance()
                .currentAccountCode()
            if (UserUtil.isCode2001(accountCode)) {
                dramaAdLoader.showAd(
                    presenter
                        .getHost()
                        ?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                dramaAdLoader.loadAd(
                    presenter
                        .getHost()
                        ?.getActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        } else {
            // Any code other than 5 ends in showAd. Code 4 with a restricted account returns early
            // after its own showAd, so the showAd after this block runs for every other code,
            // including code 4 with an unrestricted account. For example, code 3 skips this block
            // and calls showAd once.
            if (code == 4) {
                // 获取当前账户的code
                val accountCode = DataCenter.getInstance()
                    .currentAccountCode()
                if (presenter.isRestrictedUserType(accountCode)) {
                    dramaAdLoader.showAd(
                        presenter
                            .getHost()
                            ?.getActivity(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    return
                }
            }
            dramaAdLoader.showAd(
                presenter
                    .getHost()
                    ?.getActivity(),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

}
