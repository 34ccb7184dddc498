/*
 * Build-time constants describing a release, non-debug build of the library package, with version
 * code 1 and name 1.0.
 */
package unnamed;

public final class AppConfig5 {
  public static final String LIBRARY_PACKAGE = "com.scwang.smartrefresh.horizontal";

  public static final String DEFAULT_TAG = "";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
