package unnamed;

import android.util.Log;

public class SpeedLogger {

    public static int logFlags = 0x70;

    public static void logError(String msg, String p1) {
        // bit 6 of logFlags switches error output on
        if (((logFlags >> 6) & 0x01) == 0x01) {
            Log.e("SpeedPredictorLog",String.format("", msg, p1));
        }
    }
}
