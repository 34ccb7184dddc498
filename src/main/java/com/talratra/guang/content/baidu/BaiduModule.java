/*
 * Registers the Baidu content source with the host as a NativeInitializer and a
 * ContentLoaderFactory. nativeInit must succeed before loadInfo does anything, because loadInfo
 * first asks checkInit. loadInfo then passes a BaiduContentProvider and a list of channel ids to
 * the host callback; createLoader returns a provider directly.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduContentProvider;
import unnamed.ContentLoaderFactory;
import unnamed.CacheFactory2;
import unnamed.ClickTracker;
import unnamed.ContentHost;
import unnamed.ContentLoadListener;
import unnamed.FragmentProvider2;
import unnamed.NativeInitializer;
import unnamed.Options;
import unnamed.ResourceLoader;
import unnamed.StringDecoder;

public final class BaiduModule extends NativeInitializer implements ContentLoaderFactory {

    /**
     * Public constant, decoded once when the class loads.
     */
    public static final String SDK_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Per-instance flag that limits the lifecycle-callback registration in nativeInit to the first
     * call.
     */
    private boolean firstInit = true;

    @Override
    public String codeName() {

        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[] {}, new byte[] {});

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    /**
     * Builds a new provider on every call; nothing is cached here.
     */
    @Override
    public FragmentProvider2 createLoader(Context context, ContentHost content, ContentConfig config) {

        long startTime = System.currentTimeMillis();
        BaiduContentProvider contentProvider = new BaiduContentProvider(context, content, config);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return contentProvider;
    }

    @Override
    public int getCode() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 3001;
    }

    /**
     * Gives up silently, telling no one, when checkInit fails or the host has no callback.
     * Otherwise it hands the callback a new provider and the channel ids.
     */
    @Override
    public void loadInfo(Context context, ContentHost content, ContentConfig config) {

        long startTime = System.currentTimeMillis();
        if (!checkInit()) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713957214093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        ContentLoadListener callback = content.getCallback();
        if (callback == null) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713957214093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // config must be non-null here. A null channel list falls back to the single id "1090",
        // while an empty list is passed on unchanged, so the callback can receive no ids.
        List<String> codes = config.channelIds;
        if (codes == null) {
            codes = new ArrayList<>();
            codes.add(String.valueOf(1090));
        }
        callback.onLoaded(new BaiduContentProvider(context, content, config), codes);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Registers the ClickTracker only once per instance. Every call still builds and loads the
     * resource loader, and the result reports whether the loader is ready.
     */
    @Override
    public boolean nativeInit(Application application, Options options) {

        long startTime = System.currentTimeMillis();
        if (firstInit) {
            firstInit = false;

            application.registerActivityLifecycleCallbacks(new ClickTracker());
        }
        // The loader is rebuilt on each call with a minimum version of 30000 and loaded against
        // the application before its readiness is read.
        ResourceLoader resourceLoader = CacheFactory2.create(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setMinVersion(30000)
                .setTag(StringDecoder.decode(new byte[] {}, new byte[] {}));
        resourceLoader.load(application);

        boolean ready = resourceLoader.isReady();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ready;
    }
}
