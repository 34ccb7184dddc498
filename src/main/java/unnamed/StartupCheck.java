package unnamed;

/** Checks the device the app started on (AppCore's deferred start) and logs what it finds. */
public class StartupCheck {
    public static void run() {
        // Only logs; the results do not change how the start goes on.
        LogHelper.debug(StartupCheck.class.getSimpleName(), "rooted=" + EnvironmentChecker.isRooted()
                + " emulator=" + EnvironmentChecker.isEmulator() + " hooked=" + EnvironmentChecker.isHooked());
    }
}
