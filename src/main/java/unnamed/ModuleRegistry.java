/*
 * Builds, when the class is first initialized, a registry of PluginInfo instances keyed by the
 * canonical name of a module type, each created reflectively from a decoded class name with a
 * fallback name. getModule looks an instance up by the requested type, and initAll passes the
 * application and options to each registered instance. Every method times itself and prints the
 * elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {
    /**
     * Hashtable rejects null keys and values, so loadModule stores only modules it could create,
     * and getModule needs a type that has a canonical name.
     */
    private static final Map<String, PluginInfo> modules = new Hashtable<String, PluginInfo>();

    static {
        // Registers eight keys; a key whose classes cannot be loaded is left out, and getModule
        // then returns null for it.
        loadModule(EntryImpl.class.getCanonicalName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadModule(ContentLoader.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadModule(ContentSource.class.getCanonicalName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadModule(ContentHandler.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadModule(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static <T extends PluginInfo> T getModule(Class<T> tClass) {
        long start = System.currentTimeMillis();
        // Unchecked cast: a stored instance of the wrong type fails only later, with a
        // ClassCastException where the caller uses it.
        T module = (T) modules.get(tClass.getCanonicalName());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957214067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return module;
    }

    public static void initAll(Application application, Options options) {
        long start = System.currentTimeMillis();
        // Hashtable iteration order is unrelated to registration order, so no module can rely on
        // another being initialized first.
        for (Map.Entry<String, PluginInfo> entry : modules.entrySet()) {
            PluginInfo module = entry.getValue();
            if (module != null) {
                module.init(application, options);
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957214067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void loadModule(String protocol, String loaderClass) {
        long start = System.currentTimeMillis();
        PluginInfo module;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any Exception here,
            // including a missing class or a failed cast, moves on to the fallback name.
            Class cls = Class.forName(loaderClass);
            module = (PluginInfo) cls.newInstance();
        } catch (Exception e) {
            // Fall back to a class named after the protocol plus a suffix
            try {
                Class claz = Class.forName(protocol + StringDecoder.decode(new byte[]{}, new byte[]{}));
                module = (PluginInfo) claz.newInstance();
            } catch (Exception e1) {
                module = null;
            }
        }
        if (module != null) {
            modules.put(protocol, module);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957214067L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
