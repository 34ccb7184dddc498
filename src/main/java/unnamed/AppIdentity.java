/*
 * Supplies the application context from the module registry and a persistent identifier kept
 * through SharedPrefsHelper, created from 16 characters of a random UUID on first request.
 * getOrCreateId uses getContext, and each method prints its elapsed milliseconds only when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class AppIdentity
{
    private AppIdentity()
    {
        // Throws on any call, so the class is used only through its static methods.
        throw new RuntimeException(AppIdentity.class.getSimpleName() + StringCipher.decode(new byte[]{},new byte[]{}));
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214094L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    public static String getOrCreateId() {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper locals = new SharedPrefsHelper(getContext(), StringCipher.decode(new byte[]{}, new byte[]{}));
        String key = locals.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats null and empty alike, so either yields a new identifier that is
        // saved before returning and reused by later calls.
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString().replace(StringCipher.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            locals.saveString(StringCipher.decode(new byte[]{}, new byte[]{}), key);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713957214094L) {
            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }
}
