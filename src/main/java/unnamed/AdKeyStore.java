package unnamed;

/** The four ad keys the host hands the SDK (AppCore.setAdKeys). */
public class AdKeyStore {
    public static volatile String first;
    public static volatile String second;
    public static volatile String third;
    public static volatile String fourth;

    /**
     * The fields are volatile one by one, so a reader during an update can see old and new keys
     * mixed.
     */
    public static void set(String first, String second, String third, String fourth) {
        AdKeyStore.first = first;
        AdKeyStore.second = second;
        AdKeyStore.third = third;
        AdKeyStore.fourth = fourth;
    }
}
