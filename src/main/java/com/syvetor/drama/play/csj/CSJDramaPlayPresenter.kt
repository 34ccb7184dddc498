/*
 * Connects a drama detail listener to the data center and the drama service. requestDramaDetail
 * fetches a drama's details and forwards them. createDramaDetail builds a detail widget with
 * preset paddings and forwards it. Callbacks read the mutable listener when they fire, so it can
 * be swapped or cleared in between.
 */
package com.syvetor.drama.play.csj

import android.content.Context

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DimenUtils
import unnamed.DramaDetailListener
import unnamed.DramaItem
import unnamed.LifecycleHandler
import unnamed.LogFileWriter
import unnamed.StringDecoder

/**
 * The paddings are read once at construction, and each converts a dimension resource's pixel value
 * to dp.
 */
class CSJDramaPlayPresenter(private var listener: DramaDetailListener?) : LifecycleHandler {

    // 定义常量
    private val paddingHorizontal = SizeUtils.px2dp(DimenUtils.getDimenFloat(R.dimen.gz_dp_10))
    private val paddingVertical = SizeUtils.px2dp(DimenUtils.getDimenFloat(R.dimen.gz_dp_20))
    /**
     * This is the larger vertical padding, used only in the case chosen inside createDramaDetail.
     */
    private val paddingVerticalWithdraw = SizeUtils.px2dp(DimenUtils.getDimenFloat(R.dimen.gz_dp_62))

    override fun resume() {}

    override fun pause() {}

    override fun destroy() {}

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetail(dramaId) { dramaDetail ->
            LogFileWriter.logToFile(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The second log entry appends whether the listener is null at callback time.
            LogFileWriter.logToFile(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
            )
            // With a null listener the fetched detail is silently dropped.
            listener?.requestDramaDetailResult(dramaDetail)
        }
    }

    fun createDramaDetail(context: Context, dramaDetail: DramaItem) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isNewUser, probationDays ->
            val paddingVerticalValue = if (isNewUser && probationDays == 2) {
                paddingVerticalWithdraw
            } else {
                paddingVertical
            }
            // If the listener is null, null is passed as the drama listener and the built widget
            // goes nowhere.
            ComponentManager.getInstance().getDramaService().createDramaDetailWidget(
                context,
                dramaDetail.gzdpDrama,
                paddingHorizontal,
                paddingVerticalValue,
                null,
                listener?.requestDramaDetailOnIGZDPDramaListener(dramaDetail)
            ) { dramaWidget ->
                listener?.requestDramaDetailResultDpWidget(dramaWidget)
            }
        }
    }

    fun getListener(): DramaDetailListener? {
        return listener
    }

    fun setListener(listener: DramaDetailListener?){
        this.listener = listener
    }
}
