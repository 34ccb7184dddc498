/*
 * Base KitItem supplying fixed defaults: description resource 9, an empty tag, a null activity and
 * no login requirement, while availability and click handling defer to KitItem.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.kit.core.BaseFragment

abstract class UniversalActivityBase : KitItem {
    override fun getDescriptionRes(): Int = 9

    open val tag: String
        get() = ""

    var enabled: Boolean = true

    override fun isAvailable(activity: Activity): Boolean {
        return super.isAvailable(activity)
    }

    val activity: Activity?
        get() = null

    fun startUniversalActivity(
        fragmentClass: Class<out BaseFragment>,
        context: Context?,
        bundle: Bundle? = null,
        isSystemFragment: Boolean = false
    ) {
    }

    /**
     * Subclasses override this to require login; the default is false.
     */
    open fun needsLogin(): Boolean {
        return false
    }

    @Deprecated("")
    override fun onClick(context: Context?) {
        super.onClick(context)
    }
}
