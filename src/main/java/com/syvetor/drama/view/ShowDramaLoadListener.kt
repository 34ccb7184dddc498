/*
 * Ad listener used by showDramaA that reacts to each ad outcome on a NewUserTipView. Every ending
 * callback first re-enables clicks with unlockClick. A successful load gives the request to
 * ACompareLoadCenter to open its entry and then removes it. Cancel, error and result all fall back
 * to goToWatch, and onStart only triggers the view's toast check.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.StringDecoder

/** showDramaA 中广告的回调 */
internal class ShowDramaLoadListener(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdListener3() {

    /** 恢复点击，并通知加载中心打开入口、移除请求 */
    override fun onLoaded() {
        super.onLoaded()

        view.unlockClick()

        ACompareLoadCenter.instance.openEntry(request)
        ACompareLoadCenter.instance.removeRequest(request)
    }

    /** 恢复点击并直接去观看 */
    override fun onCancel() {
        super.onCancel()

        view.unlockClick()

        view.goToWatch()
    }

    override fun onError(message: String?) {
        super.onError(message)

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message

        view.unlockClick()

        view.goToWatch()
    }

    override fun onStart() {
        super.onStart()

        view.checkShowToast()
    }

    override fun onResult(result: CodeNamePair?) {
        super.onResult(result)

        StringDecoder.decode(byteArrayOf(), byteArrayOf());
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.name

        view.unlockClick()

        view.goToWatch()
    }

}
