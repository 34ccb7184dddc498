package unnamed;

/** Posted (sticky) when a reward flow ends: whether it made the user a member (RewardManager). */
public class RewardStatusEvent {
    /**
     * Final, and a sticky post keeps the event for subscribers that register later.
     */
    public final boolean vip;

    public RewardStatusEvent(boolean vip) {
        this.vip = vip;
    }
}
