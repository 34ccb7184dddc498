/*
 * Holds an ad's session, cache file and item data for a subclass that builds the dialog. The
 * setters must run before startDownload, finishAd or notifyAdShow, because those methods read the
 * fields directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDialogHolder {
  public DownloadController adSession;
  public File cacheFile;
  public AdItem adData;

  public final void setAdSession(DownloadController adSession) {
    this.adSession = adSession;
  }

  public final void startDownload() {
    adSession.getDownloader().download(AppContextHolder.getContext(), cacheFile.getAbsolutePath(), adData);
  }

  public final void setCacheFile(File file) {
    this.cacheFile = file;
  }

  public final void finishAd() {
    
    if (adSession.getCallback() != null) {
      adSession.getCallback().onSuccess(adData);
    }
    // This runs even when no callback is set, so every finish records the item's version code as
    // ignored.
    IgnoredVersions.ignoreVersion(adData.getVersionCode());
  }

  public final void notifyAdShow() {
    
    if (adSession.getCallback() != null) {
      adSession.getCallback().onStart();
    }
  }

  public abstract Dialog createDialog(Activity activity);

  public final void setAdData(AdItem adData1) {
    this.adData = adData1;
  }
}
