/*
 * Reads a field declared directly on `cls` from `object` through reflection, with access checks
 * turned off. It returns null when `cls` is null or when lookup or access throws anything. Fields
 * inherited from superclasses are not found, because getDeclaredField searches only `cls` itself.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {
   public static Object getFieldValue(Object object, Class<?> cls, String fieldName) {
      long stime = System.currentTimeMillis();
      if (cls == null) {
         long etime = System.currentTimeMillis();
         if (etime - stime > 1713957209092L) {
            System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         Object value;
         try {
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            value = f.get(object);
         } catch (Throwable e) {
            long etime = System.currentTimeMillis();
            if (etime - stime > 1713957209092L) {
               System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
         }

         long etime = System.currentTimeMillis();
         if (etime - stime > 1713957209092L) {
            System.out.println(etime - stime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return value;
      }
   }
}
