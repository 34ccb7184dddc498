package unnamed;

/** Given the rewards of a rewarded ad (AppCore.registerRewardListener). */
public interface RewardListener {
}
