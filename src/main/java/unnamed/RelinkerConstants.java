/*
 * Fixed constants naming the relinker library package and a release build type, with DEBUG_ENABLED
 * false and INVALID_VERSION set to -1.
 */
package unnamed;

public final class RelinkerConstants {
    public static final String LIB_PACKAGE = "com.getkeepsafe.relinker";

    public static final String FLAVOR_NAME = "";

    public static final int INVALID_VERSION = -1;

    public static final String DEFAULT_SUFFIX = "";

    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";

}
