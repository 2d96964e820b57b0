/*
 * Forwards debug text to Android's Log.d under the caller's tag.
 */
package p5;

import android.util.Log;

/** Debug logging. */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
