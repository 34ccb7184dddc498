/*
 * Checks whether an entry with exactly the given name sits at the root of the app's assets, using
 * the application context from AppContextHolder.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * assets 相关操作
 */
public class AssetUtils {

    private AssetUtils() {

    }

    public static boolean hasAsset(String assetName) {
        try {
            AssetManager am = AppContextHolder.getContext().getAssets();
            // Only the root is listed, so names inside subfolders never match. Any failure, such
            // as a missing context, returns false.
            String[] filePaths = am.list("");
            if (filePaths != null) {
                for (String path : filePaths) {
                    if (path.equals(assetName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }
}
