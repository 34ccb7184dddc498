package unnamed

import android.content.res.Resources

/** dp 转 px */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
