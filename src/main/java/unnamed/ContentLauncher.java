/*
 * Declares a launcher contract that combines PluginInfo and ContentLauncher2. Its default
 * implementation ignores the activity, settings and config passed to openContent, logs a decoded
 * error through DebugLog2, and times that logging call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

import java.io.PrintStream;

public interface ContentLauncher extends PluginInfo, ContentLauncher2 {

    public static final class DefaultLauncher extends PluginInfo.DefaultPluginInfo implements ContentLauncher {
        @Override // unnamed.ContentLauncher2
        public void openContent(Activity activity, ClientSettings clientSettings, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // Elapsed time is printed only when it exceeds this fixed threshold; otherwise nothing
            // is written.
            if (elapsed > 1713957214067L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
