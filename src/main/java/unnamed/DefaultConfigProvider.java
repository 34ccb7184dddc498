package unnamed;

public class DefaultConfigProvider implements ConfigProvider2 {
   @Override
   public long getLongValue() {
      return AppConstants.longConstant01;
   }

   @Override
   public String getStringValue() {
      return "";
   }
}
