/*
 * Opens the membership page from its ARouter route inside a bare activity, after feeding
 * DataCenter an index with one member goods. It then wraps the presenter's view to record each
 * order answer. One test checks the goods list, and that a buy ends unpaid: no success dialog, no
 * close and no member info. The other checks two back presses. The first shows the stay dialog
 * with the goods' price, cancelling the dialog closes the page as non-member, and the second press
 * closes the page again with the same flag. closedAsMember and payAnswers are per-test fields that
 * the page's callbacks fill in.
 */
package com.syvetor.drama.innerbuy

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.StringDecoder
import unnamed.UserProfileData.MemberInfo.MemberGoods

/**
 * Unlock by buying a membership: the membership page as DramaInnerBuyActivity hosts it (its own
 * route to the page is a hidden string, so the page is taken from the route it is registered under).
 */
@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyPageTest {

    /**
     * Null means the page never reported closing. True or false is the isClosed value it passed.
     */
    private var closedAsMember: Boolean? = null
    private val payAnswers = mutableListOf<Boolean>()

    /** The index is the app-wide DataCenter's: forget it for the tests that follow. */
    @After
    fun forgetIndex() {
        // Resets the private profile, so the goods fed in one test cannot reach the next.
        DataCenter::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(DataCenter.getInstance(), null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The backend's index with one member goods (the backend's address is hidden: the answer is handed in). */
    private fun indexWithGoods() = DataCenter.getInstance().applyIndex(
        JSONObject().put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject().put(
                "memberInfo", JSONObject().put(
                    "memberGoodsConfigs", JSONArray().put(
                        JSONObject().put("commodityId", "vip30").put("commodityName", "VIP 30")
                            .put("unitPrice", "19.9")
                    )
                )
            )
        )
    )

    /**
     * The returned page already has its close callback set and its presenter view wrapped, so both
     * tests observe the same hooks.
     */
    private fun openPage(): DramaInnerBuyFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This layout supplies fragment_container_fl, the container the page is put into below.
        activity.setContentView(R.layout.common_include_fragment_activity)
        val page = ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").navigation() as DramaInnerBuyFragment
        page.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFragmentClosed(fragment: Fragment, isClosed: Boolean) {
                closedAsMember = isClosed
            }
        })
        // commitNow attaches the page synchronously. The idle then runs any setup it posted before
        // the presenter's view is read.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container_fl, page).commitNow()
        idle()
        // The page's view must already be on the presenter; otherwise the !! fails the test.
        val pageView = page.presenter.view!!
        // Kotlin delegation forwards every InnerBuyView call to the page's own view. Only the
        // order answer is intercepted: it is recorded first and then passed on, so the page still
        // reacts to it.
        page.presenter.view = object : InnerBuyView by pageView {
            override fun orderWithCommodityCallback(success: Boolean, value: String?) {
                payAnswers.add(success)
                pageView.orderWithCommodityCallback(success, value)
            }
        }
        return page
    }

    @Test
    fun pageListsTheGoodsAndABuyEndsUnpaid() {
        // applyIndex returns true when it accepted the answer. Without that, the page would open
        // with no goods.
        assertTrue(indexWithGoods())
        val page = openPage()
        val goods = page.requireView().findViewById<RecyclerView>(R.id.goods_recycler_view)
        assertEquals(1, goods.adapter!!.itemCount)
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its first row, which
        // getChildAt(0) then reads.
        goods.measure(0, 0)
        goods.layout(0, 0, 1080, 1920)
        assertTrue((goods.getChildAt(0) as TextView).text.contains("VIP 30"))
        // Confirms that the buy goes through this module's SyhInnerBuyService.
        assertTrue(ComponentManager.getInstance().getSyhInnerBuyService() is SyhInnerBuyService)

        page.requireView().findViewById<TextView>(R.id.confirm_tv).performClick()
        idle()

        // A single false shows the order was asked once and came back unpaid. So no success
        // dialog, no close and no member info follow.
        assertEquals(listOf(false), payAnswers)
        assertFalse(ShadowDialog.getLatestDialog() is DramaPaySuccessDialog)
        assertNull(closedAsMember)
        assertNull(DataCenter.getInstance().getUserMemberInfo())
    }

    @Test
    fun leavingAsksOnceThroughTheStayDialogThenClosesAsNonMember() {
        indexWithGoods()
        val page = openPage()

        // The first back press raises the stay dialog instead of closing the page.
        page.onBackPressed()
        idle()
        val stay = ShadowDialog.getLatestDialog() as DramaInnerBuyStayDialog
        assertTrue(stay.isShowing)
        // The dialog shows the unitPrice "19.9" fed in by indexWithGoods.
        assertEquals("19.9", stay.findViewById<TextView>(R.id.open_now_price_tv).text.toString())
        assertNull(closedAsMember)

        // Cancelling the dialog closes the page with isClosed false, meaning not as a member.
        stay.findViewById<TextView>(R.id.cancel_tv).performClick()
        idle()
        assertEquals(false, closedAsMember)

        // The flag is reset, so the next check sees only what the second back press reports.
        // Getting false again means the second press closes the page without asking.
        closedAsMember = null
        page.onBackPressed()
        idle()
        assertEquals(false, closedAsMember)
    }
}
