package util;

import java.util.Locale;

/** Formats a count of seconds as HH:mm:ss. */
public class TimeFormatUtils {

    /** 3599 gives "00:59:59"; a negative count gives "00:00:00". */
    public static String format(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
