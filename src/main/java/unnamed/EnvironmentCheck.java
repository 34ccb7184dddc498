/*
 * Gates features by comparing the app channel string from AppCore against the first and second
 * state values in the app config and against a fixed default value. The top-level methods each
 * test one value, while StateGate combines them into allow checks, including a numeric channel
 * range test that the first state overrides. Each check reads the channel and config afresh on
 * every call, so nothing is cached between calls.
 */
package unnamed;

/**
 * 运行环境、渠道等检查方法
 */
public class EnvironmentCheck {

   // 检查当前渠道是否匹配第一状态标识
   public static boolean matchesFirstState() {
      long startTime = System.currentTimeMillis();
      // The channel is the receiver of equals, so a null channel throws NullPointerException,
      // while a null configured state simply yields false.
      boolean result = AppCore.getAppChannel().equals(AppCore.getAppConfig().getFirstState());
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208859L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   // 检查当前渠道是否匹配第二状态标识
   public static boolean matchesSecondState() {
      long startTime = System.currentTimeMillis();
      boolean result = AppCore.getAppChannel().equals(AppCore.getAppConfig().getSecondState());
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208859L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   // 检查当前渠道是否匹配默认状态标识
   public static boolean matchesDefaultState() {
      long startTime = System.currentTimeMillis();
      // The default value is fixed here rather than read from the config, so changing it does not
      // affect the first and second state checks.
      boolean result = AppCore.getAppChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208859L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * 状态综合检查门控类
    */
   public static class StateGate {

      // 检查当前渠道状态是否为第一状态或第二状态（任一匹配即返回true）
      public static boolean isStateAllowed() {
         long startTime = System.currentTimeMillis();
         String channel = AppCore.getAppChannel();
         AdConfig6 config = AppCore.getAppConfig();
         // Either match is enough; the second state is tested first, but the result does not
         // depend on that order.
         if (channel.equals(config.getSecondState()) || channel.equals(config.getFirstState())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208859L) {
               System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208859L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }

      // 检查当前渠道状态是否允许放行（匹配第一状态或默认状态即返回true）
      public static boolean isNotBlocked() {
         long startTime = System.currentTimeMillis();
         String channel = AppCore.getAppChannel();
         // Unlike isStateAllowed, this accepts the first state or the default value and rejects
         // the second state unless it equals one of those.
         if (channel.equals(AppCore.getAppConfig().getFirstState()) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208859L) {
               System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208859L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }

      // 渠道号在61-72范围内且不匹配第一状态标识时返回false，否则返回true
      public static boolean isInRange() {
         long startTime = System.currentTimeMillis();
         String channel = AppCore.getAppChannel();
         // A channel that is not an integer leaves channelCode at 0, which lies outside 61 to 72,
         // so such channels pass.
         int channelCode = 0;
         try {
            channelCode = Integer.parseInt(channel);
         } catch (Exception e) {
         }
         // A first-state match returns true before the range is consulted, so it overrides the
         // range even when the channel is, say, 65.
         if (EnvironmentCheck.matchesFirstState()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208859L) {
               System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
         // For example, channel 60 or 73 returns true here, while 61, 65 or 72 fall through to
         // false.
         if (channelCode < 61 || channelCode > 72) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208859L) {
               System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208859L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }

      // 始终返回true
      public static boolean passesCheck() {
         long startTime = System.currentTimeMillis();
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208859L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
   }
}
