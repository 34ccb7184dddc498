package unnamed;

/** Posted when the floating web window shows (from the H5 bridge, or after a ticket reward when an ad was watched). */
public class FloatWindowShownEvent {
}
