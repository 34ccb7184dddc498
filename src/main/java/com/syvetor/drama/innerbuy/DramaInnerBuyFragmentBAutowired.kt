/*
 * Copies two fragment arguments into DramaInnerBuyFragmentB fields when ARouter injection runs.
 * Each Bundle key comes from StringDecoder.decode applied to a pair of byte arrays.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragmentB$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as DramaInnerBuyFragmentB
        val key1 = byteArrayOf()
        val key2 = byteArrayOf()
        // The field's current value is passed as the default, so a missing key leaves it
        // unchanged. A null arguments Bundle throws at the !! call.
        substitute.activityPageEntry = substitute.arguments!!.getString(StringDecoder.decode(key1, key2),
                substitute.activityPageEntry)
        val key3 = byteArrayOf()
        val key4 = byteArrayOf()
        substitute.isNewUser = substitute.arguments!!.getBoolean(StringDecoder.decode(key3, key4),
                substitute.isNewUser)
    }
}
