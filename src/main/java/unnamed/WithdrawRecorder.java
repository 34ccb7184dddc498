package unnamed;

/** Notes in the app's log file each time the balance reaches a withdraw threshold. */
public class WithdrawRecorder {

    public static void record(int times, double amount, int configTimes) {
        // Written as times/configTimes then amount, for example "2/5 1.5".
        LogFileWriter.logToFile("withdraw", times + "/" + configTimes + " " + amount);
    }
}
