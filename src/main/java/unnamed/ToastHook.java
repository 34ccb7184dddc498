/*
 * Replaces the Handler inside a Toast's internal object with a SafeHandler that wraps the
 * original. Both fields are looked up once by reflection in the static initializer.
 * `replaceHandler` reads the inner object from the given toast, wraps its current Handler, and
 * writes the wrapper back into the same field.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {
   private static Field innerField = null;
   private static Field handlerField = null;

   // Looks up, by reflection, a field of Toast and the Handler field inside its value
   static {
      try {
         innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         innerField.setAccessible(true);
         handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         handlerField.setAccessible(true);
      } catch (Exception e) {
         // A failed lookup leaves the fields null. replaceHandler then throws
         // NullPointerException, catches it, prints it, and leaves the toast unchanged.
         ;
      }

   }

   public ToastHook(Context context) {
      super(context);
   }

   public static void replaceHandler(Toast toast) {
      long stime = System.currentTimeMillis();

      try {
         Object inner = innerField.get(toast);
         Handler oldHandler = (Handler)handlerField.get(inner);
         // The original handler is passed to the wrapper rather than discarded.
         SafeHandler safeHandler = new SafeHandler(oldHandler);
         handlerField.set(inner, safeHandler);
      } catch (Exception e) {
         e.printStackTrace();
      }

      long etime = System.currentTimeMillis();
      if (etime - stime > 1713957209194L) {
         System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
