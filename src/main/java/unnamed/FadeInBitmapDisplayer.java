/*
 * Shows a loaded bitmap in its target. When the source it came from is enabled, it also fades the
 * wrapped view from transparent to opaque with a decelerating curve over the set duration. The
 * one-argument constructor enables all three sources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Animates displayed {@link Bitmap} with "fade-in" animation.
 */
public class FadeInBitmapDisplayer implements BitmapDisplayer {

	private final int durationMillis;

	private final boolean animateFromNetwork;
	private final boolean animateFromDisc;
	private final boolean animateFromMemory;

	/**
	 * @param durationMillis The length of the animation in milliseconds
	 */
	public FadeInBitmapDisplayer(int durationMillis) {
		this(durationMillis, true, true, true);
	}

	/**
	 * @param durationMillis     The length of the animation in milliseconds
	 * @param animateFromNetwork Whether the loaded image should be animated
	 */
	public FadeInBitmapDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc, boolean animateFromMemory) {
		this.durationMillis = durationMillis;
		this.animateFromNetwork = animateFromNetwork;
		this.animateFromDisc = animateFromDisc;
		this.animateFromMemory = animateFromMemory;
	}

	/**
	 * Does nothing for a null view, so a target without a wrapped view still gets its bitmap but
	 * no animation.
	 */
	public static void fadeIn(View imageAware, int durationMillis) {
		if (imageAware != null) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(durationMillis);
			alphaAnimation.setInterpolator(new DecelerateInterpolator());
			imageAware.startAnimation(alphaAnimation);
		}
	}

	@Override
	public void onLoadingComplete(Bitmap bitmap, ImageAwareTarget imageAware, LoadedFrom loadedFrom) {
		// The bitmap is set before the source check, so it shows even when no fade runs; e.g. with
		// animateFromMemory false, a memory-cache hit appears at once.
		imageAware.setBitmap(bitmap);

		if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK)
				|| (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
				|| (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
			fadeIn(imageAware.getWrappedView(), durationMillis);
		}
	}
}
