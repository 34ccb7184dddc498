/*
 * Callback contract for loading content info from a context, a ContentHost and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface InfoLoader {
    void loadInfo(Context context, ContentHost contentHost, ContentConfig contentConfig);

}
