/*
 * Supplies fixed fallback values: the shared timeout constant and an empty string.
 */
package unnamed;

public class DefaultConfigProvider implements ConfigProvider2 {
   @Override
   public long getLongValue() {
      return AppConstants.timeoutMillis;
   }

   @Override
   public String getStringValue() {
      return "";
   }
}
