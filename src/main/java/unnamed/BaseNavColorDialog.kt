/*
 * Dialog base whose applyNavBarColor paints the navigation bar with R.color.color_000000 through
 * BarUtils.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.BarUtils
import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class BaseNavColorDialog(context: Context, style: Int) : AnimationDialog2(context, style) {
    override fun applyNavBarColor() {
        // The safe call skips the update when window is null, and the color is resolved from the
        // window's own context.
        window?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000)) }
    }
}
