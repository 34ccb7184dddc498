/*
 * Builds news feed fragments through the DPSdk widget factory, either as a multi-tab feed or as
 * one channel tab, and sends a report tagged with the given ContentConfig each time one is built.
 * Each fragment gets a NewsListenerWrapper, and the single-tab one also gets an AdListenerWrapper.
 * These wrappers pass SDK callbacks on to an inner delegate listener and add reports at chosen
 * points: item clicks, the first finished refresh and ad shows. Both wrappers keep the caller's
 * ContentConfig by reference. So when an ad show sets sourceId, later reports from the same config
 * carry that value too.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * The creation report is sent before the fragment is returned, so it goes out even if the
     * caller never attaches the fragment. Ads on this feed go to NoOpAdListener and produce no
     * reports here.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        val newsListener = NewsListenerWrapper(config, TabsNewsListener())
        val params = DPWidgetNewsParams.obtain().listener(newsListener).adListener(NoOpAdListener())
        val dpWidgetNewsTabs = DPSdk.factory().createNewsTabs(params)

        EventTracker2.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()

        return dpWidgetNewsTabs.fragment
    }

    /**
     * The channel string picks the single category shown, and the same config object is shared by
     * both wrappers built here.
     */
    fun createSingleTabFragment(channel: String, config: ContentConfig): Fragment {
        val newsListener = NewsListenerWrapper(config, SingleTabNewsListener())
        val adListener = AdListenerWrapper(config, SingleTabAdListener())
        val params = DPWidgetNewsParams.obtain().channelCategory(channel).listener(newsListener).adListener(adListener)
        // showRefreshAnim is set on the same params builder just before the widget is created, so
        // it must come before createNewsOneTab to take effect.
        val newsTabs = DPSdk.factory().createNewsOneTab(params.showRefreshAnim(true))
        EventTracker2.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()
        return newsTabs.fragment
    }

    /**
     * Most overrides call the base IDPAdListener method first and the delegate second, so the
     * delegate always sees an event after the base has run.
     */
    class AdListenerWrapper(var config: ContentConfig, var delegate: IDPAdListener): IDPAdListener() {

        override fun onDPAdClicked(data: Map<String, Any>?) {
            super.onDPAdClicked(data)
            delegate.onDPAdClicked(data)
        }

        override fun onDPAdFillFail(data: Map<String, Any>?) {
            super.onDPAdFillFail(data)
            delegate.onDPAdFillFail(data)
            // The run block runs only for a non-null map. With null data, the callback only
            // reaches the base and the delegate.
            data?.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
            }
        }

        override fun onDPAdPlayComplete(data: Map<String, Any>?) {
            super.onDPAdPlayComplete(data)
            delegate.onDPAdPlayComplete(data)
        }

        override fun onDPAdPlayContinue(data: Map<String, Any>?) {
            super.onDPAdPlayContinue(data)
            delegate.onDPAdPlayContinue(data)
        }

        override fun onDPAdPlayPause(data: Map<String, Any>?) {
            super.onDPAdPlayPause(data)
            delegate.onDPAdPlayPause(data)
        }

        override fun onDPAdPlayStart(data: Map<String, Any>?) {
            super.onDPAdPlayStart(data)
            delegate.onDPAdPlayStart(data)
        }

        override fun onDPAdRequest(data: Map<String, Any>?) {
            super.onDPAdRequest(data)
            data?.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
            }
        }

        /**
         * The error code and message are joined into text only when data is non-null. For a null
         * map they reach only the base and the delegate.
         */
        override fun onDPAdRequestFail(errorCode: Int, message: String?, data: Map<String, Any>?) {
            super.onDPAdRequestFail(errorCode, message, data)
            delegate.onDPAdRequestFail(errorCode, message, data)
            data?.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }
        }

        override fun onDPAdRequestSuccess(data: Map<String, Any>?) {
            super.onDPAdRequestSuccess(data)
            delegate.onDPAdRequestSuccess(data)
            data?.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
            }
        }

        override fun onDPAdShow(data: Map<String, Any>?) {
            super.onDPAdShow(data)
            delegate.onDPAdShow(data)
            // apply changes the shared config in place rather than a copy. sourceId is replaced
            // only when the looked-up value is a String. A missing key or a non-String value
            // leaves the earlier sourceId, so this report, and later ones, may carry a previous
            // ad's id.
            EventTracker2.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(config.apply {
                    (data?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))as? String)?.let {
                        sourceId = it
                    }
                })
                .send()
        }
    }

    /**
     * Every callback except share goes straight to the delegate. Item clicks and the first refresh
     * also send reports through the shared config.
     */
    class NewsListenerWrapper(var config: ContentConfig, var delegate: IDPNewsListener): IDPNewsListener() {
        /**
         * Two map values are read by key and cast to String?. A value of another type throws
         * ClassCastException, which the catch absorbs. The method returns true whether or not
         * shareNews ran, and it never reaches the delegate.
         */
        override fun onDPNewsClickShare(data: Map<String, Any>?): Boolean {
            try {
                data?.run {
                    AppContextHolder.shareNews(
                        this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    )
                }
            } catch (e: Exception) {

            }
            return true
        }

        override fun onDPNewsDetailEnter(data: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(data)
        }

        override fun onDPNewsDetailExit(data: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(data)
        }

        override fun onDPNewsDetailExitOnce(data: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(data)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(data: Map<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsFavor(data, nativeData)
        }

        override fun onDPNewsFilter(
            dataList: MutableList<MutableMap<String, Any>>?
        ): MutableList<Long>? {
            return delegate.onDPNewsFilter(dataList)
        }

        /**
         * The report is sent and ClickTracker is given this config before the delegate runs, so
         * any delegate logic already finds ClickTracker holding this config.
         */
        override fun onDPNewsItemClick(data: Map<String, Any>?) {
            EventTracker2.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(config)
                .send()
            ClickTracker.setConfig(config)
            delegate.onDPNewsItemClick(data)
        }

        override fun onDPNewsLike(data: Map<String, Any>?, nativeData: IDPNativeData?) {
            delegate.onDPNewsLike(data, nativeData)
        }

        override fun onDPNewsOtherA(data: Map<String, Any>?) {
            delegate.onDPNewsOtherA(data)
        }

        override fun onDPNewsOtherB(data: Map<String, Any>?) {
            delegate.onDPNewsOtherB(data)
        }

        override fun onDPNewsOtherC(data: Map<String, Any>?) {
            delegate.onDPNewsOtherC(data)
        }

        override fun onDPNewsOtherD(data: Map<String, Any>?) {
            delegate.onDPNewsOtherD(data)
        }

        override fun onDPNewsOtherE(data: Map<String, Any>?) {
            delegate.onDPNewsOtherE(data)
        }

        override fun onDPNewsScrollTop(data: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(data)
        }

        override fun onDPNewsVideoDetailOrientation(data: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(data)
        }

        /**
         * The flag belongs to one wrapper instance. Each factory call builds a new wrapper, so
         * each fragment reports only its first finished refresh, and later refreshes only reach
         * the delegate.
         */
        private var refreshFirst = true
        override fun onDPRefreshFinish() {
            if (refreshFirst) {
                refreshFirst = false
                EventTracker2.createReport(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContentConfig(config)
                    .send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(data: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(data)
        }

        /**
         * Whatever the delegate returns, null included, is handed back to the SDK unchanged.
         */
        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return delegate.onDPStickView(context, parent)
        }

        override fun onDPVideoContinue(data: Map<String, Any>?) {
            delegate.onDPVideoContinue(data)
        }

        override fun onDPVideoOver(data: Map<String, Any>?) {
            delegate.onDPVideoOver(data)
        }

        override fun onDPVideoPause(data: Map<String, Any>?) {
            delegate.onDPVideoPause(data)
        }

        override fun onDPVideoPlay(data: Map<String, Any>?) {
            delegate.onDPVideoPlay(data)
        }
    }

    /**
     * These empty subclasses keep the base listener behaviour and serve only as the inner
     * delegates the wrappers forward to.
     */
    class TabsNewsListener: IDPNewsListener() {

    }

    class SingleTabNewsListener: IDPNewsListener() {

    }

    class SingleTabAdListener: IDPAdListener() {

    }

    /**
     * Passed straight to adListener in createNewsTabs2 without a wrapper, so ad events on the tabs
     * feed send no reports.
     */
    class NoOpAdListener : IDPAdListener() {

    }
}
