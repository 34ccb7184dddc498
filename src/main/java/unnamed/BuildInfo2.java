package unnamed;

/**
 * Build information of the library, such as its version,
 * build type and package name.
 */
public final class BuildInfo2 {

    /**
     * Library version code.
     */
    public static final int VERSION_CODE = 40;

    /**
     * Library version name.
     */
    public static final String VERSION_NAME = "1.9.5";

    /**
     * Library package name.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.nostra13.universalimageloader";

    /**
     * The build type the library was compiled with.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The product flavor the library was compiled with.
     */
    public static final String FLAVOR = "";

    /**
     * <code>true</code> if the library was built as debug,
     * <code>false</code> otherwise.
     */
    public static final boolean DEBUG = false;

}
