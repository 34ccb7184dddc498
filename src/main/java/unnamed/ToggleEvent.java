package unnamed;

/**
 * Posted (sticky) when the stored switch is turned on or off.
 */
public class ToggleEvent {
    /**
     * Final, so a sticky copy read later still holds the posted state.
     */
    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
