/*
 * Converts values read from JSON into boxed Java types without strictness, and provides helpers
 * that raise JSONException for type mismatches and non-finite numbers. Each converter returns null
 * instead of throwing when the input is null or cannot be converted.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {
   /**
    * Numeric strings are parsed as double and then truncated, so "3.9" gives 3 and "1e3" gives
    * 1000. Values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
    */
   public static Long toLong(Object obj) {
      if(obj instanceof Long) {
         return (Long)obj;
      }
      if(obj instanceof Number) {
         return ((Number)obj).longValue();
      }
      if(obj instanceof String) {
         try {
            return (long)Double.parseDouble((String)obj);
         }
         catch(NumberFormatException unused) {
         }
      }
      return null;
   }

   /**
    * Converts only a Boolean or a string equal, ignoring case, to one of two decoded words; any
    * other string or object yields null.
    */
   public static Boolean toBoolean(Object obj) {
      if(obj instanceof Boolean) {
         return (Boolean)obj;
      }
      if(obj instanceof String) {
         String string = (String)obj;
         if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(string)) {
            return true;
         }
         else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(string)) {
            return false;
         }
      }
      return null;
   }

   /**
    * Any non-null object becomes its String.valueOf form, so 5 becomes "5"; only null gives null.
    */
   public static String toText(Object obj) {
      if(obj instanceof String) {
         return (String)obj;
      }
      if(obj != null) {
         return String.valueOf(obj);
      }
      return null;
   }

   /**
    * Truncates the same way as toLong, so "-2.7" gives -2; a Long larger than an int is narrowed
    * by intValue and wraps.
    */
   public static Integer toInteger(Object obj) {
      if(obj instanceof Integer) {
         return (Integer)obj;
      }
      if(obj instanceof Number) {
         return ((Number)obj).intValue();
      }
      if(obj instanceof String) {
         try {
            return (int)Double.parseDouble((String)obj);
         }
         catch(NumberFormatException unused) {
         }
      }
      return null;
   }

   /**
    * Unlike the integer converters, this keeps the fractional part and accepts anything
    * Double.valueOf parses, including "NaN" and "Infinity".
    */
   public static Double toDouble(Object obj) {
      if(obj instanceof Double) {
         return (Double)obj;
      }
      if(obj instanceof Number) {
         return ((Number)obj).doubleValue();
      }
      if(obj instanceof String) {
         try {
            return Double.valueOf((String)obj);
         }
         catch(NumberFormatException unused) {
         }
      }
      return null;
   }

   /**
    * Always throws, despite the JSONException return type; a null value gets its own message, and
    * any other value's message names its class and the expected type.
    */
   public static JSONException typeMismatch(Object obj, String expectedType) throws JSONException {
      if(obj == null) {
         throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedType);
   }

   /**
    * NaN and both infinities are rejected because JSON numbers cannot represent them; finite input
    * is returned unchanged.
    */
   public static double checkFinite(double n) throws JSONException {
      if(Double.isInfinite(n) || Double.isNaN(n)) {
         throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
      }
      return n;
   }

   /**
    * Always throws; a null value gets a shorter message that names only obj.
    */
   public static JSONException typeMismatchWithValue(Object obj, Object value, String expectedType) throws JSONException {
      if(value == null) {
         throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedType);
   }
}
