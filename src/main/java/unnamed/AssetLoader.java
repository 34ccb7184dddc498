/*
 * Serves Android asset streams for web-style URLs from one shared instance, either by opening the
 * URL path directly under an optional base folder or by matching it against asset file paths found
 * by a background scan. `init` must run first: it stores the Context and creates the empty path
 * set that `preloadAssets`, `openByUrl` and `stop` all use. When caching is enabled,
 * `preloadAssets` starts a thread that walks the asset tree breadth-first and records each leaf
 * file relative to `basePath`. `openByUrl` then opens the first recorded path that the URL path
 * ends with. `stop` sets a flag that ends the walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    /**
     * Empty means assets are addressed from the assets root and no prefix is joined onto opened
     * paths.
     */
    private String basePath = "";
    private Context context;
    /**
     * The scan thread adds to this set while `openByUrl` iterates it; a copy-on-write set lets
     * each iteration run over a snapshot without a ConcurrentModificationException, and duplicate
     * paths are kept once.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private volatile static AssetLoader instance;
    /**
     * Read by the walk in `scanAssets` before each queued directory; `init` resets it to false.
     */
    private boolean stopped;
    /**
     * Selects suffix matching against scanned paths in `openByUrl` instead of opening the URL path
     * directly, and gates `preloadAssets`.
     */
    private boolean enabled = false;

    /**
     * Double-checked locking: the volatile field lets a thread that sees a non-null instance also
     * see it fully constructed, and the lock keeps two threads from creating two instances.
     */
    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces the set with an empty one, so earlier scan results are dropped
     * and a later `preloadAssets` scans again.
     */
    public AssetLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    public AssetLoader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public AssetLoader setCacheEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns at once while the walk runs on its own thread, so `openByUrl` calls made before it
     * finishes may not find assets that are not yet recorded.
     */
    public AssetLoader preloadAssets() {
        if (!enabled) return this;

        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssetsFrom(AssetLoader.this, basePath);
                }
            }).start();
        }
        return this;
    }

    /**
     * The walk notices the flag only between directories, so the first-level listing still
     * completes; after clearing, cached lookups in `openByUrl` return null until another scan.
     */
    public void stop() {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened, for example when no asset
     * has that name, so callers must check the result.
     */
    public InputStream openAsset(String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
        } catch (IOException ignored) {
        }
        return inputStream;
    }

    public InputStream openByUrl(String url) {
        String path = extractPath(url);
        // A malformed URL or one with no path yields "" from `extractPath`, so nothing is opened.
        if (TextUtils.isEmpty(path)) return null;
        InputStream inputStream = null;
        if (enabled) {
            if (assetPaths != null) {
                for (String assetPath : assetPaths) {
                    if (path.endsWith(assetPath)) {
                        if (TextUtils.isEmpty(basePath)) {
                            inputStream = openAsset(assetPath);
                        } else {
                            inputStream = openAsset(basePath + File.separator + assetPath);
                        }
                        break;
                    }
                }
            }
        } else {
            // Without caching the URL path is used as the asset name with no existence check;
            // `openAsset` yields null when it is absent.
            if (TextUtils.isEmpty(basePath)) {
                inputStream = openAsset(path);
            } else {
                inputStream = openAsset(basePath + File.separator + path);
            }
        }
        return inputStream;
    }

    private String extractPath(String url) {
        String path = "";
        try {
            URL internalUrl = new URL(url);
            path = internalUrl.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    // Breadth-first walk of the asset tree, recording every leaf file until stopped
    private AssetLoader scanAssets(String basePath) {
        try {
            LinkedList<String> paths = new LinkedList<>();
            // `AssetManager.list` gives child names; an empty array is treated as a file, so these
            // paths become leaves.
            String[] list = context.getAssets().list(basePath);
            for (String item : list) {
                String path = basePath + File.separator + item;
                String[] subItems = context.getAssets().list(path);
                if (subItems.length == 0) {
                    addAssetPath(path);
                } else {
                    paths.add(path);
                }
            }

            // Each pass lists one queued directory, records leaf children and appends
            // subdirectories to the tail, giving breadth-first order.
            while (!paths.isEmpty() && !stopped) {
                String item = paths.removeFirst();
                String[] subItems = context.getAssets().list(item);
                if (subItems.length == 0) {
                    addAssetPath(item);
                } else {
                    for (String subItem : subItems) {
                        String path = item + File.separator + subItem;
                        String[] subItemSubItems = context.getAssets().list(path);
                        if (subItemSubItems.length == 0) {
                            addAssetPath(path);
                        } else {
                            paths.add(path);
                        }
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return this;
    }

    // Stores the path relative to basePath when it contains it
    private void addAssetPath(String path) {
        // Example: basePath "www" and path "www/img/a.png" find prefix "www/" at index 0 and store
        // "img/a.png"; `indexOf` matches the prefix anywhere, so "x/www/b" stores "b".
        String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * Entry point used by the preload thread; it scans from the folder passed in, which
     * `preloadAssets` takes from the instance's `basePath`.
     */
    public static AssetLoader scanAssetsFrom(AssetLoader AssetLoader, String basePath) {
        return AssetLoader.scanAssets(basePath);
    }

    public static String getBasePath(AssetLoader AssetLoader) {
        return AssetLoader.basePath;
    }
}
