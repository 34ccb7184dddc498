/*
 * Uses reflection to reach a field of Toast and, inside the object that field holds, a Handler
 * field, so that hookHandler can swap that Handler for a HandlerWrapper around it. Both fields are
 * looked up once, when the class loads, and any lookup failure is swallowed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerPatch extends Toast {
	private static Field toastTnField;
	private static Field handlerField;
	static {
		try {
			toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
			toastTnField.setAccessible(true);
			handlerField = toastTnField.getType()
					.getDeclaredField(StringDecoder.decode(
							new byte[] {},
							new byte[] {}));
			handlerField.setAccessible(true);
		} catch (Exception e) {
		}
	}

	public ToastHandlerPatch(Context context) {
		super(context);
	}

	/**
	 * Replaces the handler held by the toast's inner object with a
	 * {@link HandlerWrapper} around it.
	 */
	public static void hookHandler(final Toast toast) {
		try {
			// If the static lookup failed, the fields are null; the resulting exception is caught
			// below, and the toast keeps its original handler.
			Object toastTn = toastTnField.get(toast);
			Handler orginHandler = (Handler) handlerField.get(toastTn);
			handlerField.set(toastTn, new HandlerWrapper(orginHandler));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
