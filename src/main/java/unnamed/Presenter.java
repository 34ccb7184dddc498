package unnamed;

import android.app.Activity;

/** Installs the downloaded update from an activity (DownloadNotification calls it once the download succeeded). */
public interface Presenter {
    void install(Activity activity);
}
