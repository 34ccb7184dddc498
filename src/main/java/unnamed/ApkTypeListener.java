/*
 * Callback interface notified when a GdtApkType.Type is selected or removed.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkTypeListener {
    void onTypeSelected(GdtApkType.Type type);

    void onTypeRemoved(GdtApkType.Type type);
}
