/*
 * Decides when to load and show an interaction ad as the user switches to the mine or fuli tab,
 * through one shared instance whose state lives in the companion object. checkShowSwitchAd is the
 * entry point: it drops calls made within intervalMs of lastLoadTime, otherwise waits until the
 * named fragment reports its load finished and then calls loadTabSwitchAd. That method gets two ad
 * positions from getAPosition, which caches them after the first matching operate-mode lookup, and
 * starts a price-compared load whose callback opens the ad unless the interval or switchAdEnabled
 * stops it. Closing an ad stamps lastLoadTime and preloads the next pair.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener3
import unnamed.CodeNamePair
import unnamed.StringDecoder
import unnamed.VipTextProvider

/**
 * tabMine/fuli切换
 */
class TabSwitchUtil private constructor(){

    companion object {

        /**
         * getInstance always returns this object, built through SingletonHolder when the companion
         * is first initialized.
         */
        private val instance:TabSwitchUtil = SingletonHolder.util

        fun getInstance(): TabSwitchUtil {
            return instance
        }

        // 记录是否正在加载mine/fuli对应fragment
        private var mineLoading = false
        /**
         * These flags are set but never cleared here, so only the first checkShowSwitchAd call
         * that finds a fragment unfinished registers a wait callback for it; later calls during
         * that wait add nothing.
         */
        private var fuliLoading = false

        //最后一次交互广告关闭时间
        var lastLoadTime: Long = 0
        /**
         * Default of 60000 ms (60 s), replaced by the config value once initAdIntervalSec's
         * callback arrives.
         */
        var intervalMs: Long = 60000L //间隔多久加载一次 单位毫秒

        /**
         * Cached positions filled by getAPosition; an empty value means not yet resolved.
         */
        private var firstPosition = ""
        private var secondPosition = ""

        //为true时加载完成后不展示交互广告
        var switchAdEnabled: Boolean = true


        /**
         * Runs once, when the companion is first initialized, so the config is fetched once per
         * process.
         */
        init {
            //初始化间隔时间
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getDataCenterHolder().fetchAdConfig { config->
                config?.let {
                    val interactionAdIntervalSec = it.interactionAdIntervalSec
                    if (interactionAdIntervalSec>0) {
                        // For example, 30 seconds in the config gives 30000 ms; zero or a negative
                        // value keeps the current interval.
                        intervalMs = (interactionAdIntervalSec * 1000).toLong()
                        //文本仅解码，结果未使用
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }

    }

    object SingletonHolder {
        val util = TabSwitchUtil()
    }


    //获取广告位
    private fun getAPosition(callBack:(first:String,second: String)->Unit){
        // The cache is used only when both positions are non-empty; otherwise the operate mode is
        // queried again.
        if(firstPosition.isNotEmpty() && secondPosition.isNotEmpty()){
            callBack(firstPosition,secondPosition)
            return
        }
        OperateModeUtil.getInstance().queryOperateMode{
            // Modes 1, 5 and 4 fill the cache the same way; any other mode answers with empty
            // strings and caches nothing, so the next call queries again.
            if(it==1){
                firstPosition = VipTextProvider.getSubtitle()
                secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callBack(firstPosition,secondPosition)

            }else if(it==5){
                firstPosition = VipTextProvider.getSubtitle()
                secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callBack(firstPosition,secondPosition)

            }else if(it==4){
                firstPosition = VipTextProvider.getSubtitle()
                secondPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callBack(firstPosition,secondPosition)
            }else{
                callBack("","")
            }
        }
    }

    //判断此时a位广告是否展现
    fun isNeedShowSwitchAd(callBack: (show: Boolean) -> Unit){
        // Each branch answers through callBack once its lookup returns; modes other than 5, 4 and
        // 1 answer false without fetching guide days.
        OperateModeUtil.getInstance().queryOperateMode{
            if(it==5){
                DataCenter.getDataCenterHolder().fetchWithdrawGuideDays {
                    if(UserUtil.isCode2001(it)){
                        callBack(true) //只有2001允许展示a位广告
                    }else{
                        callBack(false)
                    }
                }

            }else if(it==4){
                DataCenter.getDataCenterHolder().fetchWithdrawGuideDays {
                    // In mode 4 a match on any one of these ten code checks is enough to answer
                    // true.
                    if(UserUtil.isCode5(it) || UserUtil.isCode6(it) || UserUtil.isCode7(it) || UserUtil.isCode8(it) || UserUtil.isCode9(
                            it
                        ) || UserUtil.isCode13(it) || UserUtil.isCode11(it) || UserUtil.isCode12(
                            it
                        ) || UserUtil.isCode10(it) || UserUtil.isCode14(it)
                    ){
                        callBack(true)

                    }else{
                        callBack(false)
                    }
                }

            }else if(it==1){
                DataCenter.getDataCenterHolder().fetchWithdrawGuideDays {
                    if(UserUtil.isCode1005(it)||UserUtil.isCode1102(it)||UserUtil.isCode1103(it)||UserUtil.isCode1104(it)){
                        callBack(true)
                    }else{
                        callBack(false)
                    }
                }
            } else{
                callBack(false)
            }
        }
    }

    //预加载tab切换交互广告
    fun preLoadTabSwitchAd(activity: Activity,) {
        // The first position is loaded through CPOnSPage and the second is prefetched through
        // ACompareLoadCenter, both against the given activity.
        getAPosition { first, second->
            //文本仅解码，结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + VipTextProvider.getSubtitle()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.load(activity,first)
            ACompareLoadCenter.instance.prefetch(second,activity)
        }
    }

    /**
     * Setting true makes onLoaded return without opening the loaded ad.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }


    //mine 或 fuli fragment加载完成后再加载交互广告，未完成时等待加载完成
    fun checkShowSwitchAd(activity: Activity, currentFragmentName: String) {
        //文本仅解码，结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val currentMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentFragmentName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        // Example: an ad closed at 100000 ms and a call at 130000 ms give elapsed 30000, under the
        // 60000 default, so nothing happens. While lastLoadTime is still 0 the first call always
        // passes.
        val elapsed = System.currentTimeMillis()-lastLoadTime
        if(elapsed<intervalMs){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMs + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Names are matched against the fragments' simple class names; any other name does
        // nothing.
        if(currentFragmentName == DramaFuliFragment::class.simpleName){
            // When the fragment has already finished loading, the ad load starts at once instead
            // of waiting.
            if( DramaFuliFragment.isFragmentLoadFinish.get()){
                loadTabSwitchAd(activity)
            }else{
                if(!fuliLoading){
                    fuliLoading = true
                    DramaFuliFragment.runWhenLoaded {
                        loadTabSwitchAd(activity)
                    }
                }
            }

        }else if(currentFragmentName == DramaMineFragment::class.simpleName){
            if(DramaMineFragment.getFragmentLoadFinish().get()){
                loadTabSwitchAd(activity)
            }else{
                if(!mineLoading){
                    mineLoading = true
                    DramaMineFragment.runWhenFragmentLoaded {
                        loadTabSwitchAd(activity)
                    }
                }
            }
        }


    }


    //加载tab切换交互广告
    private fun loadTabSwitchAd(activity:Activity) {
        getAPosition { first, second->
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = activity
            val quotes:MutableMap<String,ACompareLoadCenter.LoadRequest.PriceQuote> = mutableMapOf()
            // Both quotes use ratio 1.0; only the first position's quote sets kind to 1.
            val priceQuote1 = ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                ratio = 1.0
                kind = 1
            }
            quotes[first] = priceQuote1

            val priceQuote2 = ACompareLoadCenter.LoadRequest.PriceQuote().apply {
                ratio = 1.0
            }
            // Positions are map keys, so if both are equal the second quote replaces the first and
            // the map holds one entry.
            quotes[second] = priceQuote2

            request.prices = quotes
            request.callback = object : AdListener3() {
                override fun onLoaded() {
                    super.onLoaded()
                    //文本仅解码，结果未使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // The interval is checked again because time passes during loading and an ad
                    // closed meanwhile moves lastLoadTime forward.
                    val elapsed = System.currentTimeMillis()-lastLoadTime
                    if(elapsed<intervalMs){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMs + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    // While switchAdEnabled is true the ad is loaded but never opened from here.
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }


                    // The same request that was loaded is handed to openEntry to show the ad.
                    ACompareLoadCenter.instance.openEntry(request)
                }

                override fun onShown() {
                    super.onShown()
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                }

                override fun onClosed() {
                    super.onClosed()
                    // The interval counts from when the ad is closed, not from when it loaded or
                    // was shown; the next pair is then preloaded for the following switch.
                    lastLoadTime = System.currentTimeMillis()
                    //预加载交互广告
                    preLoadTabSwitchAd(activity)
                }

                override fun onFailed(code: CodeNamePair?) {
                    super.onFailed(code)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code?.name

                }
            }
            // Loading starts only after the quotes and callback are set on the request, since
            // results come back only through that callback.
            ACompareLoadCenter.instance.startLoading(request)
        }


    }


}
