package unnamed;

/** Posted when the membership page closes. */
public class DramaInnerBuyExitEvent {
}
