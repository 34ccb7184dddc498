/*
 * Contract for an ad screen that attaches to an activity, shows for a video, and hands back a URL
 * result.
 */
package unnamed;

import android.app.Activity;

public interface AdDisplay {
    void attach(Activity activity);

    boolean onBackPressed();

    void dismiss();

    void show(VideoInfo videoInfo, Callback callback);

    void report(String error);

    interface Callback {
        void onResult(String url);
    }
}
