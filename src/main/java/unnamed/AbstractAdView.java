/*
 * Supplies a base for ad renderers whose prepareView leaves the container and child view
 * untouched, so a subclass that needs no layout preparation only has to implement the rest of
 * AdRenderer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 抽象广告视图基类
 */
public abstract class AbstractAdView<T> extends AdRenderer<T> {

   public AbstractAdView(T adData, @Nullable AdListener adListener) {
      super(adData, adListener);
   }

   // 空实现（子类可重写）
   @Override
   public void prepareView(@NonNull ViewGroup container, @NonNull View childView) {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957208651L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
