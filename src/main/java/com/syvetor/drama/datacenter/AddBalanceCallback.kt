/*
 * Turns a balance into a reward amount by balance tier and passes it to a callback as strings,
 * along with an optional divided variant. The first stair config whose range contains the balance
 * supplies addBalanceMin and addBalanceMax. These give either a fixed amount or a random one
 * between them, rounded to a scale from DataCenter.convertDecimalToInt. When noAdDivide is set,
 * the amount divided by it becomes the second value.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

import unnamed.StringDecoder
import unnamed.UserProfileData.BalanceInfo

class AddBalanceCallback(val callback: (String?, String?) -> Unit, val center: DataCenter) : (BalanceInfo) -> Unit {

    override fun invoke(info: BalanceInfo) {
        var realAddBalanceStr: String? = null
        var realAddBalanceNoAdStr: String? = null
        if (info.balanceStairConfig != null) {
            info.balanceStairConfig.stairConfigs?.apply {
                val balance = BigDecimal(info.balance)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val strBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                for (stairConfig in this) {
                    // Both bounds are inclusive. Because of the break below, the first matching
                    // tier in list order wins when ranges overlap.
                    if (balance < BigDecimal(stairConfig.currBalanceMin) || balance > BigDecimal(stairConfig.currBalanceMax)) {
                        continue
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val strRange = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairConfig.currBalanceMin +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairConfig.currBalanceMax
                    var addBalance = BigDecimal(stairConfig.addBalanceMin)
                    val addBalanceMax = BigDecimal(stairConfig.addBalanceMax)
                    // When min equals max, the minimum is used unchanged.
                    if (addBalance.compareTo(addBalanceMax) != 0) {
                        // random amount within [min, max], rounded to the scale derived from the minimum
                        val scale = center.convertDecimalToInt(addBalance)
                        // nextDouble lies in [0, 1), so before rounding the amount runs from min
                        // up to just below max, and HALF_UP may round it up to max. For example,
                        // min 0.10, max 0.30 and a draw of 0.5 give 0.20 before setScale.
                        addBalance = BigDecimal.valueOf(Random().nextDouble()).multiply((addBalanceMax - addBalance)).add(addBalance).setScale(scale, RoundingMode.HALF_UP)
                    }
                    var addBalanceNoAd: BigDecimal? = null
                    if (info.balanceStairConfig.noAdDivide != null) {
                        // Divides to four decimals first (0.30 / 3 gives 0.1000), then re-rounds
                        // to the scale convertDecimalToInt returns for that quotient.
                        addBalanceNoAd = addBalance.divide(BigDecimal(info.balanceStairConfig.noAdDivide), 4, RoundingMode.HALF_UP)
                        if (addBalanceNoAd != null) {
                            val scale = center.convertDecimalToInt(addBalanceNoAd)
                            addBalanceNoAd = addBalanceNoAd.setScale(scale, RoundingMode.HALF_UP)
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val strAddBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$addBalance"
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val strAddBalanceNoAd = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${info.balanceStairConfig.noAdDivide}" + "" + "$addBalanceNoAd"
                    // Both results stay null when there is no config, no tiers, or no tier
                    // containing the balance.
                    realAddBalanceStr = "$addBalance"
                    realAddBalanceNoAdStr = if (addBalanceNoAd != null) "$addBalanceNoAd" else null
                    break
                }
            }
        }
        callback.invoke(realAddBalanceStr, realAddBalanceNoAdStr)
    }
}
