/*
 * Provides a BaseComponent whose onResult ignores the context, command and result data, so results
 * routed here leave no state behind.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 回调为空实现的组件
 */
public class TimingReporter extends BaseComponent {

   // 空实现
   @Override
   public void onResult(Context context, String cmd, JSONObject resultData) {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1713957209132L) {
         System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
