/*
 * Opens files from the app's APK assets, either directly under an optional base directory or
 * through an index of asset file paths. Call init(Context) first, because it sets the context and
 * creates the index set. setBaseDir and setUseIndex then configure the lookup. startScan builds
 * the index on a background thread. open2 turns a URL into an asset path and opens it. cancel
 * stops a running scan and clears the index.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetExtractor {
   private Context context;
   private static volatile AssetExtractor instance;
   /**
    * Holds asset paths relative to baseDir. It is a CopyOnWriteArraySet so the scan thread can add
    * paths while open2 iterates over it, and it stays null until init runs.
    */
   private CopyOnWriteArraySet<String> extractedPaths;
   private String baseDir = "";
   private boolean cancelled = false;
   private boolean useIndex = false;

   /**
    * Walks the tree breadth first. Any entry whose list() is empty is recorded as a file or empty
    * folder, and all other entries are queued. An IOException ends the walk silently and keeps the
    * paths already added.
    */
   private AssetExtractor scanAssets(String path) {
      try {
         LinkedList<String> undoList = new LinkedList<>();
         String[] list = context.getAssets().list(path);
         for (String file: list) {
            String subFile = path + File.separator + file;
            // file or empty folder
            if (context.getAssets().list(subFile).length == 0) {
               addPath(subFile);
            } else {
               undoList.add(subFile);
            }
         }

         // cancelled is checked only between queued folders, so the top level is always scanned in
         // full.
         while (!undoList.isEmpty() && !cancelled) {
            String folder = undoList.removeFirst();
            String[] patchList = context.getAssets().list(folder);
            if (patchList.length == 0) {
               addPath(folder);
            } else {
               for (String file: patchList) {
                  AssetManager assets = context.getAssets();
                  if (assets.list(folder + File.separator + file).length == 0) {
                     addPath(folder + File.separator + file);
                  } else {
                     undoList.add(folder + File.separator + file);
                  }
               }
            }
         }
      } catch (IOException e) {
      }
      return this;
   }

   public static AssetExtractor scanAssetsIn(AssetExtractor extractor, final String path) {
      return extractor.scanAssets(path);
   }

   public static AssetExtractor getInstance() {
      if (instance == null) {
         synchronized (AssetExtractor.class) {
            if (instance == null)
               instance = new AssetExtractor();
         }
      }
      return instance;
   }

   // strips everything up to and including the base directory prefix
   private void addPath(String path) {
      // For example, baseDir "web" and path "web/js/a.js" give "js/a.js"; the first "web/"
      // anywhere in the path is cut.
      String rootPath = baseDir + File.separator;
      if (!TextUtils.isEmpty(baseDir)) {
         int pathIndex = path.indexOf(rootPath);
         if (pathIndex >= 0)
            path = path.substring(pathIndex + rootPath.length());
      }
      extractedPaths.add(path);
   }

   private String toAssetPath(String url) {
      String path = "";
      try {
         URL parsed = new URL(url);
         path = parsed.getPath();
         // A path that starts with the decoded prefix loses its first character unless that is its
         // only character; a malformed URL gives "", so open2 returns null.
         if (path.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            if (path.length() == 1)
               return path;
            path = path.substring(1);
         }
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }
      return path;
   }

   public static String getBaseDir(AssetExtractor extractor) {
      return extractor.baseDir;
   }

   public AssetExtractor startScan() {
      // Without the index this does nothing, and a scan starts only while the index is empty, so
      // later calls do not rescan once paths have been added.
      if (!useIndex) return this;

      if (extractedPaths.size() == 0) {
         new Thread(new Runnable() {
            @Override
            public void run() {
               scanAssetsIn(AssetExtractor.this, AssetExtractor.getBaseDir(AssetExtractor.this));
            }
         }).start();
      }
      return this;
   }

   public InputStream openAsset(String path) {
      InputStream result = null;
      try {
         // Returns null when the asset is missing, and the caller owns and must close the stream.
         result = context.getAssets().open(path);
      } catch (IOException e) {}
      return result;
   }

   public AssetExtractor setBaseDir(String baseDir) {
      this.baseDir = baseDir;
      return this;
   }

   public void cancel() {
      // The flag stays set until init resets it.
      cancelled = true;
      if (extractedPaths!= null && extractedPaths.size() > 0)
         extractedPaths.clear();
   }

   public AssetExtractor setUseIndex(boolean used) {
      this.useIndex = used;
      return this;
   }

   public AssetExtractor init(Context context) {
      this.context = context;
      extractedPaths = new CopyOnWriteArraySet<>();
      cancelled = false;
      return this;
   }

   public InputStream open2(String url) {
      String path = toAssetPath(url);
      if (TextUtils.isEmpty(path)) return null;
      if (!useIndex) {
         return TextUtils.isEmpty(baseDir) ?
               openAsset(path) : openAsset(baseDir + File.separator + path);
      }
      // look up the first indexed path that the requested path ends with
      if (extractedPaths != null) {
         // Matches by suffix, so a request for "static/js/a.js" opens the indexed "js/a.js". The
         // set iterates in insertion order, so the earliest-added match wins, and null comes back
         // while nothing has been indexed yet.
         for (String p: extractedPaths) {
            if (path.endsWith(p)) {
               return TextUtils.isEmpty(baseDir) ?
                  openAsset(p) :
                  openAsset(baseDir + File.separator + p);
            }
         }
      }
      return null;
   }
}
