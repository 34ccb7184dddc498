/*
 * Copies four values from KSDramaPlayFragment's arguments into its fields, keyed by
 * DramaPlayActivity's constants. A missing key keeps the field's current value as the default.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.play.DramaPlayActivity

class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    @Override
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as KSDramaPlayFragment
        // This requires the fragment to have arguments; with none, !! throws.
        substitute.moduleOrder = substitute.arguments!!.getInt(DramaPlayActivity.MODULE_ORDER, substitute.moduleOrder)
        substitute.moduleName = substitute.arguments!!.getString(DramaPlayActivity.MODULE_NAME, substitute.moduleName)
        substitute.searchKeywords = substitute.arguments!!.getString(DramaPlayActivity.SEARCH_KEYWORDS, substitute.searchKeywords)
        substitute.continueEntrance = substitute.arguments!!.getString(DramaPlayActivity.CONTINUE_ENTRANCE, substitute.continueEntrance)
    }
}
