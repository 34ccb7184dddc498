/*
 * Hosts a web page child fragment, obtained through ARouter, in this fragment's container and
 * tracks when that page finishes loading. onViewCreated clears the shared load flag, builds the
 * child and passes it to addFragment, which attaches a web callback once the child starts; that
 * callback calls notifyFragmentLoaded. The companion holds a flag and a callback queue shared by
 * all instances, so runWhenFragmentLoaded runs work at once or defers it until the next
 * notification.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.MainTabEventSubscriber
import unnamed.ResultCallback10
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    /**
     * Back presses go to the hosted page first; with no child yet, this returns false.
     */
    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here makes callers queue again until the newly built page reports, even if an
        // earlier instance had set the flag.
        isFragmentLoadFinish.set(false)
        // The navigation result is cast, which throws if the route yields anything other than a
        // LayoutBaseFragment.
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getWalletRoute2())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        mineFragment = fragment
        addFragment(fragment)
    }

    private fun addFragment(fragment: Fragment) {
        // The false argument limits the callbacks to direct children; onFragmentStarted fires each
        // time the child starts, so the web callback is set again after every restart.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setWebCallback(
                            object : ResultCallback10<Boolean>() {
                                override fun onResult(result: Boolean?) {
                                    // Only an explicit false posts the tab event; true or null
                                    // skip it, but every result still ends in
                                    // notifyFragmentLoaded.
                                    if (result != null && !result) {
                                        EventBus.getDefault()
                                            .post(MainTabEventSubscriber(false, "", 0L, ""))
                                    }
                                    notifyFragmentLoaded()
                                }
                            }
                        )
                    }
                }
            },
            false
        )
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the
        // transaction being lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        /** The same flag as a property, as the tab-switch ad reads it. */
        val fragmentLoadFinish: AtomicBoolean
            /**
             * The JvmName keeps this getter from clashing with getFragmentLoadFinish() on the JVM.
             */
            @JvmName("fragmentLoadFinishFlag") get() = isFragmentLoadFinish

        fun notifyFragmentLoaded() {
            // Both methods lock the companion object, so no callback can be queued between
            // draining the list and setting the flag; callbacks run while that lock is held.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isEmpty()) {
                    for (callback in fragmentLoadFinishCallbacks) {
                        callback.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinish().set(true)
            }
        }

        /**
         * Example: called before the page loads, the callback waits in the list; called
         * afterwards, it runs at once on the calling thread.
         */
        fun runWhenFragmentLoaded(callback: () -> Unit) {
            synchronized(this) {
                if (getFragmentLoadFinish().get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }
}
