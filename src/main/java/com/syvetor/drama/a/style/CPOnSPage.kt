/*
 * Shows an ad for a position, either inside a translucent page with a dimmed background or, when
 * the position is in the tag set from VipTextProvider, straight through a DramaAdLoader with no
 * page. The three open methods store the caller's listener in one static field and start the page
 * with extras saying whether a background tap may close it and whether it closes when the video
 * ends. initView then sizes the container, builds the loader and forwards its events to that
 * stored listener. PageOperationCallback is a listener that records the latest event as a number
 * and is handed the loader before loading starts.
 */
package com.syvetor.drama.a.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AdConfig
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.DramaAdLoader
import unnamed.DramaEventTracker
import unnamed.ImmersiveUtils
import unnamed.StringDecoder
import unnamed.VipTextProvider

class CPOnSPage : BaseTransparentActivity() {

    companion object {

        private val POSITION_ID = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Private and only assigned by the open methods, so it holds the listener of the most
         * recently opened page and keeps it after that page finishes; opening another page
         * replaces it for every later callback.
         */
        private var aListenerAdapter: AdListener3? = null

        /**
         * Opens the page so that tapping the dimmed background does not close it; the close icon,
         * shown once the video finishes, still does.
         */
        fun openCannotCancel(context: Context, positionId: String, listener: AdListener3?) {
            // Positions in the tag set skip the page and load through openDirect, which has no
            // container.
            if (VipTextProvider.getTags().contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val i = Intent(context, CPOnSPage::class.java)
            i.putExtra(POSITION_ID, positionId)
            i.putExtra(CANNOT_CANCEL, true)
            context.startActivity(i)

            // Zero animations let the translucent page appear without a transition; when the
            // context is not an activity the lookup yields null and this is skipped.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun openDefault(context: Context, positionId: String, listener: AdListener3?) {
            if (VipTextProvider.getTags().contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val i = Intent(context, CPOnSPage::class.java)
            i.putExtra(POSITION_ID, positionId)
            i.putExtra(CANNOT_CANCEL, false)
            context.startActivity(i)

            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Like openDefault, but the page also finishes and reports onAdClosed as soon as the video
         * finishes.
         */
        fun openAutoClose(context: Context, positionId: String, listener: AdListener3?) {
            if (VipTextProvider.getTags().contains(positionId)) {
                openDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val i = Intent(context, CPOnSPage::class.java)
            i.putExtra(POSITION_ID, positionId)
            i.putExtra(CANNOT_CANCEL, false)
            i.putExtra(AUTO_CLOSE, true)
            context.startActivity(i)

            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Builds a FrameLayout that is never added to a view hierarchy and sets its bounds by
         * hand. For example, a 1080 by 2400 screen outside full-screen mode gives right = 831
         * (1080 × 0.77 = 831.6, truncated) and bottom = 1848. No listener is set on this loader.
         */
        fun showInFrame(context: Context, positionId: String) {
            val mAdConfig = AdConfig()
            mAdConfig.context = context
            mAdConfig.positionId = positionId
            val width = if (UserGroupTestManager.instance.isFullScreen()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            mAdConfig.container = FrameLayout(context).apply {
                left = 0
                right = width

                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            DramaAdLoader(mAdConfig).show()
        }

        /** Preloads the page's ad for the position, so that the page opens with it ready. */
        fun load(activity: Activity, positionId: String) {
            // Uses setActivity and preload, unlike the other paths, which set a context and call
            // show or load.
            val config = AdConfig()
            config.setActivity(activity)
            config.positionId = positionId
            DramaAdLoader(config).preload()
        }

        /** Opens the pause page for the position; [onShown] runs once its ad shows or fails. */
        fun showOnPause(activity: Activity, positionId: String, onShown: () -> Unit) {
            // Both a shown ad and an error call onShown, so the caller continues either way; a
            // close alone does not call it.
            openDefault(activity, positionId, object : AdListener3() {
                override fun onAdShown() {
                    onShown()
                }

                override fun onAdError(msg: String?) {
                    onShown()
                }
            })
        }

        /**
         * Wraps the caller's listener and forwards each event, except onAdCancelled, which is
         * passed on as onAdClosed so callers only see one kind of closing.
         */
        private fun openDirect(context: Context, positionId: String, listener: AdListener3?) {
            val mAdConfig = AdConfig()
            mAdConfig.context = context
            mAdConfig.positionId = positionId
            val dramaA = DramaAdLoader(mAdConfig)
            dramaA.listener = object : AdListener3() {
                override fun onAdAttached() {
                    super.onAdAttached()
                    listener?.onAdAttached()
                    // Attaches the loader to whichever activity is on top when the ad attaches,
                    // not to the context passed in.
                    ActivityUtils.getTopActivity()?.let { dramaA.attachActivity(it) }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener?.onAdClosed()
                }

                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    listener?.onAdError(msg)
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    listener?.onVideoFinished()
                }

                override fun onAdLoading() {
                    super.onAdLoading()
                    listener?.onAdLoading()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    listener?.onAdLoaded()
                }

                override fun onAdSkipped() {
                    super.onAdSkipped()
                    listener?.onAdSkipped()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onAdClicked()
                }

                override fun onAdShown() {
                    super.onAdShown()
                    listener?.onAdShown()
                }

                override fun onAdCancelled() {
                    super.onAdCancelled()
                    listener?.onAdClosed()
                }

                override fun onAdInfo(mAdInfo: CodeNamePair?) {
                    super.onAdInfo(mAdInfo)
                    listener?.onAdInfo(mAdInfo)
                }
            }
            // The callback receives the loader before load, so it can already reach it during the
            // first callbacks.
            if (listener is PageOperationCallback) {
                listener.loader = dramaA
            }
            dramaA.load()
        }
    }


    private var dramaA: DramaAdLoader? = null
    private var callCloseTrack = false
    /**
     * Set when the video finishes; the next onAdClosed then only clears it and leaves the page
     * open, so the user leaves through the close icon or a background tap.
     */
    private var callOnVideoFinish: Boolean = false


    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)!!
        // The close icon stays hidden until the video finishes.
        ivClose.visibility = View.INVISIBLE
        //设置container的大小
        container.post {
            // Runs after the first layout pass, when container.width and height hold real sizes,
            // so the ad load also waits for that pass. For example, a 1080 by 2340 container
            // outside full-screen mode becomes 831 by 1801.
            val width = if (UserGroupTestManager.instance.isFullScreen()) {
                container.width
            } else {
                container.width * 0.77
            }
            val height = container.height * 0.77

            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()

            // Missing boolean extras default to false; a missing position id is passed on as null.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val mAdConfig = AdConfig()
            mAdConfig.context = this
            mAdConfig.positionId = positionId
            mAdConfig.container = container

            dramaA = DramaAdLoader(mAdConfig)
            dramaA?.listener = object : AdListener3() {
                override fun onAdAttached() {
                    super.onAdAttached()
                    dramaA?.attachActivity(this@CPOnSPage)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    // The page finishes before the outer listener hears of the close, and the
                    // state is tracked after that.
                    finish()
                    aListenerAdapter?.onAdClosed()

                    DramaEventTracker.trackAdState(dramaA?.config?.positionId, StringDecoder.li1llI1ll(byteArrayOf(),
                        byteArrayOf()))
                }

                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    // An error closes the page and is passed on unchanged.
                    finish()
                    aListenerAdapter?.onAdError(msg)
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    callOnVideoFinish = true

                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinished()

                    // Auto-close takes the same finish, notify and track steps as a user close,
                    // without waiting for onAdClosed.
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()

                        DramaEventTracker.trackAdState(dramaA?.config?.positionId, StringDecoder.li1llI1ll(byteArrayOf(),
                            byteArrayOf()))
                    }
                }

                override fun onAdInfo(mAdInfo: CodeNamePair?) {
                    super.onAdInfo(mAdInfo)
                    // Ad info also closes the page before it is forwarded.
                    finish()
                    aListenerAdapter?.onAdInfo(mAdInfo)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    // Click handlers are installed only once the ad is shown. Each click finishes
                    // the page, reports onAdClosed, tracks the state and reports the click to the
                    // analytics helper.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onAdClosed()

                        DramaEventTracker.trackAdState(dramaA?.config?.positionId, StringDecoder.li1llI1ll(byteArrayOf(),
                            byteArrayOf()))

                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // A background tap closes the page only in the cancellable modes.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()

                            DramaEventTracker.trackAdState(dramaA?.config?.positionId, StringDecoder.li1llI1ll(byteArrayOf
                                (), byteArrayOf()))

                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                    // The outer listener hears onAdShown after both close handlers are in place.
                    aListenerAdapter?.onAdShown()

                }
            }
            // Mirrors openDirect, so a PageOperationCallback can reach this page's loader.
            if (aListenerAdapter is PageOperationCallback){
                (aListenerAdapter as PageOperationCallback).loader = dramaA
            }
            dramaA?.load()
        }
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }
    /**
     * Lazy so the lookup runs on first use, after the layout has been set as content.
     */
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close)!! }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        // Applied before the content view is set, together with the navigation bar colour.
        ImmersiveUtils.applyImmersiveMode(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    /**
     * Removes the exit animation to match the zero enter animation used by the open methods.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Does nothing, so the back key never closes the page; only the ad events and taps above
     * finish it.
     */
    override fun onBackPressed() {

    }

    /**
     * The play screen's listener of a page: the ad's events reach [onLoaded], [onShow], [onClose] / [onClosed] and
     * [onError], and the page's state (the last of those events) is handed on with [notifyState].
     */
    open class PageOperationCallback : AdListener3() {
        /**
         * Set by openDirect or initView before the ad loads.
         */
        var loader: DramaAdLoader? = null
        /**
         * 0 until an event arrives, then 1 loaded, 2 shown, 3 closed, 4 error, as set by the
         * overrides below.
         */
        private var state = 0

        fun currentState(): Int = state

        /**
         * Subclasses that override this must call super for currentState to keep tracking events.
         */
        open fun notifyState(state: Int) {
            this.state = state
        }

        open fun onShow() {}

        /** The unlock flow goes on (the page closed or could not show). */
        open fun onSuccess() {}

        override fun onAdLoaded() {
            notifyState(1)
            super.onAdLoaded()
        }

        override fun onAdShown() {
            // State is updated before onShow runs, so onShow already sees 2.
            notifyState(2)
            super.onAdShown()
            onShow()
        }

        override fun onAdClosed() {
            notifyState(3)
            super.onAdClosed()
        }

        override fun onAdError(message: String?) {
            notifyState(4)
            super.onAdError(message)
        }
    }
}
