/*
 * Defines a single-method contract for starting content in an activity from a request and config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentStarter {

    void startContent(Activity activity, AdRequest request, ContentConfig config);
}
