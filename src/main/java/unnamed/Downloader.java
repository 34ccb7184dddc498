package unnamed;

import android.content.Context;

/** The update plug-in's installer, as its controller hands it out: installs the file at a path for an update. */
public interface Downloader {
    void download(Context context, String path, AdItem item);
}
