/*
 * Sets up the shared image loader with a disk cache in a fixed storage folder, a file naming
 * scheme that keeps the URL's last path segment, and a downloader that turns read failures into a
 * null stream. It then makes sure that folder exists. It also holds one request configuration,
 * built once with caching and retry enabled, which getConfig hands out unchanged, plus a private
 * check of two storage permissions. Each method times itself in milliseconds and prints the
 * elapsed time only when it passes a fixed large threshold, so the timing never changes a result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存配置助手
 *
 */
public class CacheInit {
    /**
     * Built once when the class loads, so every caller of getConfig receives this same instance.
     */
    private static final RequestConfig config =
            new RequestConfig.Builder().enableCache(true).enableRetry(true).build();

    /**
     * Returns true only when both permissions are granted, and it takes its context from
     * AppContext rather than from a parameter.
     */
    private static boolean hasStoragePermission() {
        long start = System.currentTimeMillis();
        boolean hasRead =
                ContextCompat.checkSelfPermission(
                        AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;

        // the second permission is only checked when the first one is granted
        boolean hasWrite =
                hasRead
                        && ContextCompat.checkSelfPermission(
                        AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasRead && hasWrite;
    }

    public static void initCache(final Context context) {
        long start = System.currentTimeMillis();
        // One configuration goes to init on the singleton ImageLoader, so this disk cache, naming
        // and downloader apply to later loads through that instance; the cache has no size limit
        // and gets null as its reserve directory.
        ImageLoader.getInstance()
                .init(
                        new ImageLoaderConfiguration.Builder(context)
                                .diskCache(
                                        new UnlimitedDiskCache(
                                                new File(StorageConstants.StoragePaths.subDir),
                                                null,
                                                new HashCodeFileNameGenerator() {
                                                    // Starts from the superclass's hash of the full URL,
                                                    // so the same URL always maps to the same cache file
                                                    // name.
                                                    @Override
                                                    public String generate(String imageUrl) {
                                                        long start = System.currentTimeMillis();
                                                        String result;
                                                        // Null and empty URLs skip hashing and all receive
                                                        // the same fixed decoded name.
                                                        if (imageUrl == null
                                                                || TextUtils.isEmpty(imageUrl)) {
                                                            result = StringDecoder.decode(new byte[]{}, new byte[]{});
                                                        } else {
                                                            String lastSegment =
                                                                    Uri.parse(imageUrl)
                                                                            .getLastPathSegment();
                                                            String extension =
                                                                    lastSegment != null
                                                                            ? FileUtils4.getExtension(
                                                                            lastSegment)
                                                                            : null;

                                                            // When an extension was found and differs from the
                                                            // whole segment, the name is hash plus decoded
                                                            // separator plus segment, such as the hash followed
                                                            // by "pic.jpg". With no segment, no extension, or an
                                                            // extension equal to the segment, only the hash plus
                                                            // a decoded suffix is used.
                                                            if (extension != null
                                                                    && !extension.equals(lastSegment))
                                                                result = super.generate(imageUrl)
                                                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                                        + lastSegment;
                                                            else
                                                                result = super.generate(imageUrl)
                                                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                                                        }
                                                        long elapsed = System.currentTimeMillis() - start;
                                                        if (elapsed > 1713957209173L) {
                                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                        }
                                                        return result;
                                                    }
                                                }))
                                .imageDownloader(
                                        new BaseImageDownloader(context) {
                                            // Delegates to the base downloader but catches every
                                            // IOException, FileNotFoundException included, and
                                            // returns null instead of throwing.
                                            @Override
                                            public InputStream getStream(String url, Object extra)
                                                    throws IOException {
                                                long start = System.currentTimeMillis();
                                                InputStream stream = null;
                                                try {
                                                    stream = super.getStream(url, extra);
                                                } catch (IOException e) {
                                                    // FileNotFoundException等都属于IOExecption
                                                }
                                                long elapsed = System.currentTimeMillis() - start;
                                                if (elapsed > 1713957209173L) {
                                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                return stream;
                                            }
                                        })
                                .build());
        // Creates the same subDir folder the disk cache was given, after init has run.
        FileUtils4.ensureFolderWithMarker(StorageConstants.StoragePaths.subDir);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out the shared instance built at class load.
     */
    public static RequestConfig getConfig() {
        long start = System.currentTimeMillis();
        RequestConfig result = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957209173L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
