/*
 * A Result with untyped data that defines two status constants; its constructors pass code and
 * data straight to Result.
 */
package unnamed;

public class JsonErrorCodes extends Result<Object> {
   public static final int STATUS_ACTIVE = 1;
   public static final int STATUS_NONE = 0;

   public JsonErrorCodes() {
   }

   public JsonErrorCodes(int code) {
      super(code);
   }

   public JsonErrorCodes(int code, Object data) {
      super(code, data);
   }
}
