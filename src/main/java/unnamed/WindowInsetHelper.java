/*
 * Forwards status bar style and color changes for an activity to ActivityHelper, and toggles
 * fitsSystemWindows on the first child of the activity's content view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class WindowInsetHelper {

	public static void setStatusBarOverlay(Activity activity, boolean isOverlay) {
		if (activity == null) {
			return;
		}
		// The non-overlay case passes translucent black with alpha 0x33, and overlay passes fully
		// transparent.
		boolean fullscreen = !isOverlay;
		ActivityHelper.setStatusBarStyle(activity, fullscreen,
				0,
				fullscreen ? 0x33000000 : Color.TRANSPARENT);
	}

	public static void setStatusBarColor(Activity activity, int color) {
		if (activity == null) {
			return;
		}
		ActivityHelper.setStatusBarColor2(activity, color);
	}

	/**
	 * The activity must be non-null here. Nothing happens when the content view is not a ViewGroup
	 * or has no children.
	 */
	public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystem) {
		View contentView = activity.findViewById(android.R.id.content);
		if (contentView instanceof ViewGroup) {
			View firstChild = ((ViewGroup) contentView).getChildAt(0);
			if (firstChild != null) {
				firstChild.setFitsSystemWindows(fitsSystem);
			}
		}
	}

}
