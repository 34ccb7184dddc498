/*
 * Combines the base loader factory with the content starter contract. In the nested
 * implementation, startContent only writes a decoded message to the error log. It does not read
 * its activity, request or config arguments.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader extends BaseLoaderFactory, ContentStarter {
    public final class ContentLoaderImpl extends BaseLoaderFactory.BaseLoaderFactoryImpl implements ContentLoader {
        
        @Override
        public void startContent(Activity activity, AdRequest request, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            DebugLog2.logError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Milliseconds spent on the log call, printed with a decoded suffix only when it
            // exceeds the fixed threshold.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713957214067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
