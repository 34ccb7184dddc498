/*
 * Declares a handler that joins plugin information with starting content and adds an enabled flag.
 * Its default implementation returns false from isEnabled. On startContent it only logs an error
 * through DebugLog2 and leaves the activity, request and config unused.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHandler extends PluginInfo, ContentStarter
{
    boolean isEnabled();

    final class DefaultContentHandler extends DefaultPluginInfo implements ContentHandler
    {
        @Override
        public void startContent(Activity activity, AdRequest novelRequest, ContentConfig contentConfig) {
            // Times the logging call; the print runs only if the gap between the two clock reads
            // exceeds the long threshold.
            long start = System.currentTimeMillis();
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214066L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214066L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false whatever the timing check found.
            return false;
        }
    }
}
