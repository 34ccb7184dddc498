package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/** Watches the device's video store and logs each video that is added or changed (AppCore). */
public class VideoPathWatcher extends ContentObserver {
    public VideoPathWatcher() {
        // Change callbacks arrive on the main thread through this handler.
        super(new Handler(Looper.getMainLooper()));
    }

    public void registerObserver(Context context) {
        // true also reports changes to single items under the video collection.
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The uri may be null, and String.valueOf then logs "null".
        LogHelper.debug(VideoPathWatcher.class.getSimpleName(), String.valueOf(uri));
    }
}
