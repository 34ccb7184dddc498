/*
 * Declares a content data source that combines the loader factory, loader listener and content
 * launcher roles and adds a readiness check. The nested ContentSourceImpl inherits from
 * BaseLoaderFactoryImpl. Its isReady reports not ready in every case, and its loadInfo and
 * openContent only write an error line through DebugLog2 and leave their context, host, activity,
 * request and config arguments untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容端数据源
 */
public interface ContentSource extends BaseLoaderFactory, LoaderListener, ContentLauncher2 {

  /**
   * 内容端数据源是否准备好。
   */
  public boolean isReady();

  static final class ContentSourceImpl extends BaseLoaderFactoryImpl implements ContentSource {
    /**
     * Returns false on every call, so a caller that waits for readiness never sees this
     * implementation as ready.
     */
    @Override public boolean isReady() {
      long startFunc = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startFunc;
      if (elapsed > 1713957214066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }

    @Override
    public void loadInfo(Context context, ContentHost host, ContentConfig config) {
      long startFunc = System.currentTimeMillis();
      DebugLog2.logError(
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startFunc;
      if (elapsed > 1713957214066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public void openContent(Activity activity, ClientSettings request, ContentConfig config) {
      long startFunc = System.currentTimeMillis();
      DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startFunc;
      if (elapsed > 1713957214066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
