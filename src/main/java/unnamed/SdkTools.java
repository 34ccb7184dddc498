package unnamed;

/** The SDK's tools object the host gets from AppCore.getTools(). */
public class SdkTools {
    /**
     * Created eagerly, so every getInstance call returns the same object.
     */
    private static final SdkTools INSTANCE = new SdkTools();

    public static SdkTools getInstance() {
        return INSTANCE;
    }
}
