/*
 * Parses a stored JSON string into a BottomAdPoolConfig with fastjson, passes it to an optional
 * callback, and prints the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolParser {

  private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

  public void loadConfig(ResultCallback16<BottomAdPoolConfig> resultCallback) {
    long currentTimeMillis = System.currentTimeMillis();
    BottomAdPoolConfig bottomAdPoolItem = JSON.parseObject(configJson,
        BottomAdPoolConfig.class);
    // With a null callback the parsed config is discarded.
    if (resultCallback != null) {
      resultCallback.onSuccess(bottomAdPoolItem);
    }
    // The duration includes the callback's own run time.
    long duration = System.currentTimeMillis() - currentTimeMillis;
    if (duration > 1713957208699L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
