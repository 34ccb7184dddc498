package unnamed;

/** Remembers when the app last jumped straight to the withdraw page. */
public final class JumpRecorder {

    private static long lastJumpTime;

    private JumpRecorder() {
    }

    public static void record() {
        lastJumpTime = System.currentTimeMillis();
    }

    /**
     * 0 until the first record in this process; the time is not persisted.
     */
    public static long getLastJumpTime() {
        return lastJumpTime;
    }
}
