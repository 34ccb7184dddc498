package unnamed;

/** Loads the app's native libraries; {@link LoaderBridge} is how it reaches the system's loader. */
public class NativeLoader {

    public interface LoaderBridge {

        String unwrapName(String libName);

        /**
         * loadPath takes a file path, while loadLibrary takes a bare library name.
         */
        void loadPath(String path);

        String[] getSupportedAbis();

        String mapLibraryName(String libName);

        void loadLibrary(String libName);
    }
}
