/*
 * Contract for opening content from an activity, given client settings and a content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 {
    void openContent(Activity activity, ClientSettings clientSettings, ContentConfig contentConfig);
}
