/*
 * Runs an ad position as a chain of loaders that never starts loading on its own. canShow checks
 * the loader at the head of the chain, swaps in a replacement when the head has finished without
 * being usable, and defers to the parent chain when no loader is queued. showAd hands the
 * load-and-show flow to WaterfallAdController, so this class decides eligibility but not the
 * display sequence.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链式广告实现
 */
public class ChainedAd extends PositionAdLoader {

   // 构造方法，初始化链式广告参数
   public ChainedAd(ViewState2 adContext, PositionConfigBean positionConfigBean) {
      // unitId, priority and the context description come from superclass state, so the super call
      // must run first; the resulting name prefixes the log line written when canShow swaps
      // loaders.
      super(adContext, positionConfigBean);
      // 拼接广告位名称
      placementName = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   // 始终返回 false
   @Override
   public boolean isLoadAllowed() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208681L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }


   /**
    * A head loader counts as showable when it is still pending and not preferred, or when it has
    * not been shown yet and has not expired by TimedLoader's rule.
    */
   @Override
   public boolean canShow() {
      long startTime = System.currentTimeMillis();
      AdLoader preferredLoader2 = pollLoader2(true);
      if (preferredLoader2 != null) {
         // 检查加载器状态，满足任一条件即返回 true
         if ((!preferredLoader2.isLoadSucceeded() && !preferredLoader2.isLoadFailed() && !preferredLoader2.isPreferred()) ||
               (!preferredLoader2.isShown() && !TimedLoader.isLoaderExpired(preferredLoader2))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208681L) {
               System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
         }

         // 尝试获取替代加载器
         AdLoader originalNextLoader = pollLoader(preferredLoader2.isPreferred());
         // The head's preferred flag is passed to pollLoader to choose the replacement; a null
         // result means nothing can take its place and canShow reports false.
         if (originalNextLoader != null) {
            // 记录切换信息
            LogHelper.infoAndFile(logTag,
                  placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        originalNextLoader.getLoaderName(), dirty);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 移除当前加载器，加入替代加载器后重新检查
            removeLoader(preferredLoader2);
            prependLoader(originalNextLoader);
            boolean result = canShow();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208681L) {
               System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
         }
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208681L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      // 回退到父广告链的展示检查
      if (this.parent != null) {
         // With no head loader, eligibility comes from the parent chain; a root chain with nothing
         // queued cannot show.
         boolean result = this.parent.canShow();
         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1713957208681L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208681L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   // 将广告展示任务抛给瀑布流广告控制器处理
   @Override
   public void showAd(Activity activity, int retryCount) {
      long startTime = System.currentTimeMillis();
      // retryCount is passed through unchanged together with this chain and the activity.
      WaterfallAdController.runLoadFlow(this, activity, retryCount);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208681L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
