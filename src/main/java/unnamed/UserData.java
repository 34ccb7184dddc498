package unnamed;

/** The user's withdraw stage as the data center keeps it (read when the unlock dialog is tracked). */
public class UserData {
    /**
     * May be null, since nothing here sets it; check it before reading stage.
     */
    public WithdrawInfo withdrawInfo;

    public static class WithdrawInfo {
        public int stage;
    }
}
