package unnamed;

import java.io.File;

/** The app's storage settings that StorageConstants builds its paths from. */
public class AppConfig6 {

    /**
     * The platform's path separator, "/" on Android.
     */
    public static final String FILE_SEPARATOR = File.separator;
}
