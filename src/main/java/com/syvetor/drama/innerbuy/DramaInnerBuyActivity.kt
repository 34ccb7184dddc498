/*
 * Hosts one inner buy fragment, picked by a user test group check and built through ARouter with
 * the activityPageEntry value taken from the launching intent. onCreate builds the fragment, gives
 * it a close callback and puts it in the container. onBackPressed hands back presses to the
 * fragment until the fragment is removed, then falls through to the base handling. The close
 * callback removes the fragment, sets isRemovedFragment and calls onBackPressed again. onDestroy
 * posts an exit event on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.DramaInnerBuyExitEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>

    /**
     * Needed because commitAllowingStateLoss runs later, so isAdded can still be true right after
     * the close callback removes the fragment.
     */
    var isRemovedFragment = false

    /**
     * Set by ARouter inject from the intent extras, and keeps its default when the extra is
     * missing.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    override fun onBackPressed() {
        // The base handling runs only when the fragment is detached or already removed. Otherwise
        // the fragment handles the press.
        if (!innerBuyFragment.isAdded || isRemovedFragment) {
            super.onBackPressed()
        } else {
            innerBuyFragment.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fragment is built, because activityPageEntry is forwarded to it
        // right below.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.common_include_fragment_activity)
        // The user test group decides which variant of the inner buy page is shown
        if (UserGroupTestManager.getInstance().isTestAvailable2()) {
            // Both branches forward activityPageEntry. A null or differently typed navigation
            // result throws at the cast.
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activityPageEntry
                )
                .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activityPageEntry
                )
                .navigation() as DramaInnerBuyFragment
        }

        // Because isRemovedFragment is true before onBackPressed runs, that call goes straight to
        // super.onBackPressed.
        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFragmentClosed(fragment: Fragment, isClosed: Boolean) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                isRemovedFragment = true
                onBackPressed()
            }
        })
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_fl, innerBuyFragment).setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, so subscribers hear of the exit while teardown is still
        // under way.
        EventBus.getDefault().post(DramaInnerBuyExitEvent())
        super.onDestroy()
    }
}
