package unnamed;

/** Given the outcome of each reward flow: whether it rewarded the user (AppCore.registerRewardListener). */
public interface RewardListener {
    /**
     * Called once per reward flow; false means no reward was given.
     */
    void onRewardStatus(boolean rewarded);
}
