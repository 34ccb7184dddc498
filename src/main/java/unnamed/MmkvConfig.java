/*
 * Fixed build constants: a release build, debug off, and MMKV's package name.
 */
package unnamed;

public final class MmkvConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String KV_PACKAGE = "com.tencent.mmkv";
}
