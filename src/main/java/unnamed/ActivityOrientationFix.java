/*
 * Uses reflection to decide whether an activity's theme is translucent and, if it is, sets the
 * screen orientation stored in the activity's own ActivityInfo to unspecified. fixOrientation is
 * the only entry point and always runs the translucency check before the reset.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {
	// Clears the requested orientation of translucent activities on API 26.
	public static void fixOrientation(Activity activity) {
		// The API level is tested first, so on any other level none of the reflective lookups run.
		if (Build.VERSION.SDK_INT != 26 || !isTranslucent(activity)) return;
		resetOrientation(activity);
	}

	private static boolean isTranslucent(Activity activity) {
		boolean isTranslucent = false;
		// Any failure in a lookup, cast or invoke is caught and printed, leaving the result false,
		// so the orientation is then left as it was.
		try {
			Class<?> styleable = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Field field = styleable.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The field is static, so get is given null as its target.
			int[] ints = (int[]) field.get(null);

			TypedArray a = activity.obtainStyledAttributes(ints);
			Method isTranslucentMethod = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
			isTranslucentMethod.setAccessible(true);
			// The invoked method is also static, so its target is null, and its Boolean result is
			// unboxed into the flag.
			isTranslucent = (Boolean) isTranslucentMethod.invoke(null, a);
			isTranslucentMethod.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTranslucent;
	}

	private static boolean resetOrientation(Activity activity) {
		try {
			Field mActivityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
			mActivityInfoField.setAccessible(true);
			ActivityInfo mActivityInfo = (ActivityInfo) mActivityInfoField.get(activity);
			// Only the ActivityInfo object held by this activity is changed; the method returns
			// true when this succeeds and false if the field lookup, access or cast throws.
			mActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			mActivityInfoField.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
