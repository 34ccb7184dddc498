/*
 * Hosts a routed child fragment and tracks, through one process-wide flag, whether that child's
 * web content has reported a load result. Other code queues work with runWhenLoaded. The work runs
 * at once if the flag is set; otherwise it is kept in order until notifyFragmentLoadFinish runs
 * it. onViewCreated clears the flag and gets the child from ARouter. addFragment then hooks the
 * child's web callback when it starts, so each result calls notifyFragmentLoadFinish.
 */
package com.syvetor.drama.fuli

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
import unnamed.FragmentUtil
import unnamed.MainTabEventSubscriber
import unnamed.ResultCallback10
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    companion object {
        /**
         * Lives in the companion, so every instance shares it, and any instance's onViewCreated
         * resets it for all.
         */
        val isFragmentLoadFinish = AtomicBoolean(false)
        fun getIsFragmentLoadFinish() = isFragmentLoadFinish
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * Holding the same companion lock as notifyFragmentLoadFinish means a queued callback is
         * either run by the flush or sees the flag already set.
         */
        fun runWhenLoaded(od:() -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) { // 已经加载完毕，直接执行
                    od.invoke()
                } else { // 没加载完毕，缓存到一个有序集合里，在合适的时机一个一个执行回调
                    fragmentLoadFinishCallbacks.add(od)
                }
            }
        }

        fun notifyFragmentLoadFinish() {
            synchronized(this) {
                // Callbacks run on the notifying thread while the lock is held, in the order they
                // were added. They are cleared only after all have run.
                if (!fragmentLoadFinishCallbacks.isEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()

                // The flag is set last, so any runWhenLoaded call after this point runs
                // immediately.
                isFragmentLoadFinish.set(true)
            }
        }
    }

    override fun layoutResID() = R.layout.gz_drama_fuli_fragment

    /**
     * Back presses go to the child; with no child the result is false.
     */
    override fun onBackPressed() = fuliFragment?.onBackPressed() ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here makes work queued after a view is recreated wait for the new load.
        isFragmentLoadFinish.set(false)

        DramaRouterPath.withRoot { path ->
            fuliFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation() as LayoutBaseFragment?

            fuliFragment?.let {
                addFragment(it)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        if (!FragmentUtil.isNested(this, parentFragment)) {
            // The false argument limits the callback to direct children of childFragmentManager.
            childFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks(){
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f && f is CommonWebViewFragment) {
                            f.mQuanWebView.setWebCallback(object : ResultCallback10<Boolean>() {
                                override fun onResult(result: Boolean?) {
                                    // Only an explicit false posts the tab event; null or true
                                    // skip it, but the flush happens either way.
                                    if (result != null && !result) {
                                        EventBus.getDefault().post(MainTabEventSubscriber(false, "", 0, ""))
                                    }
                                    notifyFragmentLoadFinish()
                                }
                        })
                    }
                }
            }, false)
            // setMaxLifecycle lets the child reach RESUMED. commitAllowingStateLoss still commits
            // after state is saved, and that transaction may not be restored.
            childFragmentManager.beginTransaction().replace(R.id.container, fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
        }
    }
}
