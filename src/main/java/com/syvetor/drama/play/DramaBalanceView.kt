/*
 * Frame layout that creates one balance view, DramaBalanceView2 or DramaBalanceView1, once the
 * operate mode and the SDK configuration have been queried. It adds that view and forwards the
 * RefreshablePage calls to it. While attached to a window it listens on EventBus and refreshes the
 * child when a Placeholder event arrives on the main thread. showGuide overlays a GuideView2 on
 * the activity content that outlines this view.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.Placeholder
import unnamed.RefreshablePage
import unnamed.RoundedViewParams
import unnamed.UserProfile

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), RefreshablePage {
    /**
     * Stays null until the query callbacks run; meanwhile the forwarded calls do nothing and
     * onBackPressed returns false.
     */
    private var child: RefreshablePage? = null


    override fun clearContent() {
        child?.clearContent()
    }

    override fun setLoading(loading: Boolean) {
        child?.setLoading(loading)
    }

    init {

        //获取运营模式
        OperateModeUtil.getInstance().queryOperateMode { operateMode ->
            if (operateMode == 5) {
                DramaBalanceView2(context).also {
                    child = it
                    addView(it)
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { sdkConfigured, giftIconVersion ->
                    if (sdkConfigured && giftIconVersion == 2) {
                        DramaBalanceView2(context).also {
                            child = it
                            addView(it)
                        }
                    } else {
                        DramaBalanceView1(context).also {
                            child = it
                            addView(it)
                        }
                    }
                }
            }
        }
    }

    override fun attachTo(
        parent: ViewGroup?,
        videoPlayerMargin: IntArray?,
        entryGameCenterMargin: IntArray?,
        userInfo: UserProfile
    ) {
        // The view becomes visible even when no child exists yet, in which case the attach call is
        // lost.
        visibility = View.VISIBLE
        child?.attachTo(parent, videoPlayerMargin, entryGameCenterMargin, userInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so balance events reach this view only
        // while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return child?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        child?.refresh()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: Placeholder) {
        refresh()
    }

    /** Highlights the balance board under the guide mask (GuideView2); a tap takes the mask away. */
    fun showGuide() {
        // Does nothing when the context is not an Activity.
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val guide = GuideView2(context)
        content.addView(guide, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The same radius is used for all four corners of the highlighted area.
        val radius = DimenUtils.getPx(R.dimen.gz_dp_8)
        guide.post {
            guide.setGuideTarget(RoundedViewParams(this, intArrayOf(radius, radius, radius, radius)))
            guide.showGuide()
        }
        guide.setClickListener { content.removeView(guide) }
    }
}
