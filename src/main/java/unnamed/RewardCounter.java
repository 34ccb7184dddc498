package unnamed;

/** How many rewards the current reward listener has been given (AppCore.registerRewardListener starts it at 0). */
public class RewardCounter {
    private static int count;

    public static void setCount(int value) {
        count = value;
    }

    /**
     * Package-private, so only code in this package advances the count.
     */
    static void increment() {
        count++;
    }
}
