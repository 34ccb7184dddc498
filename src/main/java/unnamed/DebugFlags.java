package unnamed;

/** The ad SDK's debug switch, set from its settings at start (AppCore). */
public class DebugFlags {
    /**
     * False until start-up sets it.
     */
    public static boolean enabled;
}
