package unnamed;

import java.text.NumberFormat;

/** A play count as the page shows it, with digit grouping. */
public final class PlayCountFormatter {

    private PlayCountFormatter() {
    }

    public static String format(long playCount) {
        // Grouped by the default locale, e.g. 1234567 becomes "1,234,567" in English.
        return NumberFormat.getIntegerInstance().format(playCount);
    }
}
