/*
 * Works out two app-wide mode numbers from the user-mode strings that DataCenter returns, caches
 * them, and passes them to callers through callbacks. getOperateMode and getRealOperateMode each
 * send a cached nonzero value to the callback through ThreadUtils2.runOnMainThread. Otherwise they
 * fetch a string, test it against decoded markers in a fixed order, store the first mode that
 * matches and invoke the callback. Zero in either field means not yet loaded. Several callback
 * checks go through getOperateMode and so can start a load, while the plain Boolean checks read
 * only the cached fields.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class OperateModeUtil {

    /**
     * Lint-only constraint, kept at source level, that limits annotated Int values to the listed
     * constants, including MODE_NONE.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [OperateModeUtil.MODE_NONE, OperateModeUtil.MODE_WEAK_NET_EARN, OperateModeUtil.MODE_VIP, OperateModeUtil.MODE_BIG_CASHBACK, OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW, OperateModeUtil.MODE_TRY_OUT,OperateModeUtil.MODE_SIX,OperateModeUtil.MODE_SEVEN])
    annotation class OperateMode

    companion object {
        /**
         * Result cached by getOperateMode and shared by every instance because it lives in the
         * companion; 0 means unloaded, and any nonzero value skips the DataCenter fetch on later
         * calls.
         */
        private var operateMode: @OperateMode Int = 0
        /**
         * Result cached by getRealOperateMode, with the same rule that 0 means unloaded; only this
         * field can receive MODE_SIX or MODE_SEVEN.
         */
        private var realOperateMode: @OperateMode Int = 0
        private const val MODE_NONE = 0
        const val MODE_WEAK_NET_EARN = 1
        const val MODE_VIP = 2
        const val MODE_BIG_CASHBACK = 3
        const val MODE_LOTTERY_LEVEL_WITHDRAW= 4
        const val MODE_TRY_OUT = 5
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7

        /**
         * Overwrites the cache directly; passing 0 makes the next getOperateMode fetch again.
         */
        fun setOperateMode(mode: @OperateMode Int) {
            OperateModeUtil.operateMode = mode
        }

        fun setRealOperateMode(mode: @OperateMode Int) {
            realOperateMode=mode
        }

        fun getRealOperateMode():Int{
            return realOperateMode
        }

        /**
         * Both accessors return the one holder instance; the JvmName keeps the property getter
         * from clashing on the JVM with this getInstance function.
         */
        fun getInstance(): OperateModeUtil {
            return SingletonHolder.instance
        }

        val instance: OperateModeUtil
            @JvmName("instanceValue") get() = SingletonHolder.instance
    }

    /**
     * Created on first access, because the JVM initialises the object's class lazily.
     */
    private object SingletonHolder {
        val instance = OperateModeUtil()
    }

    private fun dispatchOperateMode(callback: ((Int) -> Unit)) {
        callback.invoke(operateMode)
    }

    private fun notifyRealMode(callback: ((Int) -> Unit)?) {
        callback?.invoke(realOperateMode)
    }

    fun queryOperateMode(callback: ((Int) -> Unit)) = getOperateMode(callback)

    fun fetchOperateMode(callback: ((Int) -> Unit)) = getOperateMode(callback)

    /**
     * Waits for operateMode, then for the real mode, then reads the static field rather than the
     * inner callback's argument. With a null callback both loads still run but nothing is
     * reported.
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        getOperateMode { operateMode ->
            getRealOperateMode {
                callback?.invoke(operateMode,OperateModeUtil.getRealOperateMode())
            }
        }
    }

    /**
     *  是否是VIP版本 通过 operateMode判断
     */
    fun isOperateModeVIP(callback: ((Boolean) -> Unit)) {
        getOperateMode {
            if (it == MODE_VIP) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     *  是否是抽奖提现
     */
    fun isOperateModeLotteryAndLevelWithdraw(callback:(Boolean)->Unit){
        getOperateMode {
            if (it == MODE_LOTTERY_LEVEL_WITHDRAW) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }


    /**
     *  3种版本都存在，抽奖客版本：
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback:(Boolean)->Unit){
        // Reports true only when the query succeeds and status is 1; a failed query or any other
        // status reports false.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion{code,status->
            if (code){
                if (status==1){
                    callback.invoke(true)
                }else{
                    callback.invoke(false)
                }
            }else{
                callback.invoke(false)
            }

        }
    }


    /**
     * Resolves the operate mode once and serves it from the cache afterwards; each branch stores
     * the mode before it invokes the callback.
     */
    fun getOperateMode(callback: ((Int) -> Unit)) {
        if (operateMode != 0) {
            ThreadUtils2.runOnMainThread({
                dispatchOperateMode(callback)
            }, false)
            return
        }
        DataCenter.getInstance().getUserMode {
            ThreadUtils2.runOnMainThread({
                // With no mode string it falls back to the lottery-entry check, where true maps to
                // MODE_VIP and false to MODE_WEAK_NET_EARN.
                if (it.isNullOrEmpty()) {
                    // 通过抽奖入口来判断 抽奖客
                    DataCenter.getInstance().checkLotteryLevelWithdraw{
                        if (it){
                            setOperateMode(MODE_VIP)
                            callback.invoke(MODE_VIP)
                        }else{
                            setOperateMode(MODE_WEAK_NET_EARN)
                            callback.invoke(MODE_WEAK_NET_EARN)
                        }
                    }
                } else {
                    // Markers are tested in order and the first one contained wins, so a string
                    // holding both the first and second markers yields MODE_BIG_CASHBACK. A
                    // non-empty string with no marker falls through to MODE_WEAK_NET_EARN.
                    if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))) {
                        //拓客
                        setOperateMode(MODE_BIG_CASHBACK)
                        callback.invoke(MODE_BIG_CASHBACK)
                    }else if(it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))){
                        // 抽奖&等级提现
                        setOperateMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                        callback.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                    }
                    else if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))){
                        // 试玩版本
                        setOperateMode(MODE_TRY_OUT)
                        callback.invoke(MODE_TRY_OUT)
                    }
                    else{
                        setOperateMode(MODE_WEAK_NET_EARN)
                        callback.invoke(MODE_WEAK_NET_EARN)
                    }
                }
            },false)
        }

        // 加载真实模式.
        getRealOperateMode()
    }


    /**
     * Fetches through getUserModeSafe, and an empty result maps to MODE_BIG_CASHBACK, not to the
     * fallback that getOperateMode uses. The callback is optional, so this also serves as a
     * fire-and-forget preload.
     */
    fun getRealOperateMode(callback: ((Int) -> Unit)?=null) {

        // 状态 1为弱网，2为VIP，3为拓客版本，4为抽奖和等级提现VIP,5为抽奖客版本
        if (realOperateMode!=0){
            ThreadUtils2.runOnMainThread({
                notifyRealMode(callback)
            }, false)
            return
        }

        DataCenter.getInstance().getUserModeSafe{

            ThreadUtils2.runOnMainThread({
                if (it.isNullOrEmpty()) {
                    setRealOperateMode(MODE_BIG_CASHBACK)
                    callback?.invoke(MODE_BIG_CASHBACK)
                } else {
                    // Order is SIX, SEVEN, BIG_CASHBACK, LOTTERY_LEVEL_WITHDRAW, TRY_OUT, and the
                    // first marker contained decides; an unmatched string gives
                    // MODE_WEAK_NET_EARN.
                    if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))) {
                        setRealOperateMode(MODE_SIX)
                        callback?.invoke(MODE_SIX)
                    }else if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))){
                        setRealOperateMode(MODE_SEVEN)
                        callback?.invoke(MODE_SEVEN)
                    }
                    else if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))) {
                        //拓客
                        setRealOperateMode(MODE_BIG_CASHBACK)
                        callback?.invoke(MODE_BIG_CASHBACK)
                    }else if(it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))){
                        // 抽奖&等级提现
                        setRealOperateMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                        callback?.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                    }
                    else if (it.contains(StringDecoder.decode(kotlin.ByteArray(0), kotlin.ByteArray(0)))){
                        // 试玩版本
                        setRealOperateMode(MODE_TRY_OUT)
                        callback?.invoke(MODE_TRY_OUT)
                    }
                    else{
                        setRealOperateMode(MODE_WEAK_NET_EARN)
                        callback?.invoke(MODE_WEAK_NET_EARN)
                    }
                }
            },false)

        }

    }

    fun isOperateModeLotteryWithdrawAvailable(): Boolean{
        // Synchronous and cache-only, so it returns false before getOperateMode has stored a
        // value. It also needs DataCenter.isDone().
        return operateMode == MODE_LOTTERY_LEVEL_WITHDRAW && DataCenter.getInstance().isDone();
    }

    /**
     *  是试玩版本
     */
    fun isOperateModeTryOut():Boolean{
        return operateMode== MODE_TRY_OUT
    }

    /**
     *  是否是VIP提现
     */
    fun isOperateModeLotteryAndLevelWithdraw2(callback: ((Boolean) -> Unit)){
        // The labelled return stops the trailing false call after true has been sent, so the
        // callback fires once; every other outcome reports false.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion{s,t->
            if (s){
                if (t == 2){
                    callback.invoke(true)
                    return@isLotteryAndLevelWithdrawVersion
                }
            }
            callback.invoke(false)
        }
    }

    /** The black mode is none of the modes the app knows (1–7), so the app is never in it. */
    fun isBlackMode(): Boolean = false

    /**
     * Reads only the cache, so it is false until getRealOperateMode has stored MODE_SIX.
     */
    fun isRealModeSix():Boolean{
        return realOperateMode== MODE_SIX
    }

    fun isRealModeSeven():Boolean{
        return realOperateMode== MODE_SEVEN
    }

    /**
     *  是否是弱网入口
     */
    fun isOperateModeWeakNetEarn(callback: ((Boolean) -> Unit)) {
        getOperateMode {
            if (it == MODE_WEAK_NET_EARN) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isOperateModeBigCashBack(callback: ((Boolean) -> Unit)){
        getOperateMode {
            if (it == MODE_BIG_CASHBACK) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Pure tests on the value passed in; they neither read nor trigger a load of the cache.
     */
    fun isTryOutValue(mode: @OperateMode Int):Boolean{
        return mode == MODE_TRY_OUT
    }

    fun isWeakNetEarnValue(mode: @OperateMode Int): Boolean {
        return mode == MODE_WEAK_NET_EARN
    }

    fun isLotteryAndLevelWithdrawValue(mode: @OperateMode Int):Boolean{
        return mode== MODE_LOTTERY_LEVEL_WITHDRAW
    }

    /**
     * True only for MODE_TRY_OUT. This is the same test as isOperateModeTryOut, but it goes
     * through getOperateMode, so it can start a load and answers later.
     */
    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit){
        getOperateMode {
            if (it == MODE_TRY_OUT) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

}
