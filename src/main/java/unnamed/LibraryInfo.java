package unnamed;

public final class LibraryInfo {
  public static final String packageName = "ren.yale.android.cachewebviewlib";
  public static final String versionName = "0.1";
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
