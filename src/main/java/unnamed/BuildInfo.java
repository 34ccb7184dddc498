/*
 * Compile-time build constants for the library: a version code, a package identifier, a jar file
 * name, an empty suffix, a build type and a debug flag.
 */
package unnamed;

public final class BuildInfo {
  public static final int versionCode = 13;

  public static final String identifierPackage = "com.vivo.identifier";

  public static final String jarName = "1.0.0.12.jar";

  public static final String emptySuffix = "";

  public static final String buildType = "release";

  public static final boolean debugEnabled = false;
}
