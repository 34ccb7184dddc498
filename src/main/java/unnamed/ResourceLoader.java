/*
 * Records whether a named SDK can be used. load marks it ready only for a non-null context and a
 * non-empty name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 内容平台 SDK 的加载器：按名字加载，名字为空时 SDK 不可用
 */
public class ResourceLoader {
    private final String name;
    private int minVersion;
    private String tag;
    private boolean ready;

    public ResourceLoader(String name) {
        this.name = name;
    }

    public ResourceLoader setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public ResourceLoader setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void load(Context context) {
        // Each call recomputes the flag, so a later call with a null context clears an earlier
        // ready state.
        ready = context != null && !TextUtils.isEmpty(name);
    }

    public boolean isReady() {
        return ready;
    }
}
