/*
 * Gives every ResultCallback7 callback a body that stores nothing, returns nothing and never reads
 * its arguments, so a listener can extend this class and override only the ad events it handles.
 * Each body just takes two back-to-back clock readings and prints only when their difference
 * exceeds a fixed threshold. Because no field is touched, the listener holds no state and one
 * instance can be reused across ads.
 */
package unnamed;

/**
 *  广告监听器适配器，提供 ResultCallback7 接口的空实现，便于子类按需重写特定回调
 */
public class AdListenerAdapter implements ResultCallback7 {

   // 广告展示回调，空实现（子类可重写）
   @Override
   public void onAdImpression() {
      // No work runs between the two reads, so the difference is normally zero or a few
      // milliseconds; the print happens only if the wall clock jumps forward by more than the
      // constant in between.
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告暂停回调，空实现（子类可重写）
   @Override
   public void onAdPaused() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告请求回调，空实现（子类可重写）
   @Override
   public void onAdRequested() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告奖励回调，空实现（子类可重写）
   @Override
   public void onAdReward() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告开始回调，空实现（子类可重写）
   @Override
   public void onAdStarted() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 结果回调，空实现（子类可重写）
   @Override
   public void onResult(Object obj) {
      // obj is never read, so null or a result of any type is accepted with no effect.
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告点击回调，空实现（子类可重写）
   @Override
   public void onAdClicked() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告关闭回调，空实现（子类可重写）
   @Override
   public void onAdClosed() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告加载失败回调，空实现（子类可重写）
   @Override
   public void onAdFailed(String errorMsg) {
      // errorMsg is ignored, so null, empty and real messages all end the same way; a subclass
      // must override this to surface load failures.
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 广告加载成功回调，空实现（子类可重写）
   @Override
   public void onAdLoaded() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   // 视频跳过回调，空实现（子类可重写）
   @Override
   public void onSkippedVideo() {
      // Like the other callbacks, this returns without touching any field, so calling it in any
      // order relative to onAdStarted, or more than once, changes nothing.
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208659L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
