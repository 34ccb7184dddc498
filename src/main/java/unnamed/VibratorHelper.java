package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * Дает возможность работать с виб-мотором на телефоне
 */
public class VibratorHelper {

    /**
     * Вибрация по паттерну
     *
     * @param pattern паттерн. Напирмер {0, 100, 1000}
     * @param repeat  повторять вибрацию или нет
     * @param repeatDelay индекс в паттерне, с которого вибрация повторяется по кругу
     */
    static public void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatDelay) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !repeat ? -1:repeatDelay);
    }

    /**
     * @param duration длительность в милисек
     */
    static public void vibrate2(Context context, long duration) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(duration);
    }


}
