/*
 * Describes a kit entry by its name, icon and description resources, and by its attach and click
 * handling.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface KitItem {

    @StringRes
    fun getName(): Int

    @DrawableRes
    fun getIcon(): Int

    fun getDescriptionRes(): Int

    /**
     * The default body does nothing.
     */
    @Deprecated("")
    fun onClick(context: Context?) {
    }

    fun onAttach(context: Context?)

    /**
     * Defaults to true, so the item is available in any activity unless overridden.
     */
    fun isAvailable(activity: Activity): Boolean {
        return true
    }
}
