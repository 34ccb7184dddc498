/*
 * Result carrying Object data, built from a code and optional data, plus three integer type
 * constants.
 */
package unnamed;

public class TaskResult extends Result<Object> {
   public static final int TYPE_ONE = 1;
   public static final int TYPE_TWO = 2;
   public static final int TYPE_ZERO = 0;

   public TaskResult(int code) {
      super(code);
   }

   public TaskResult(int code, Object data) {
      super(code, data);
   }
}
