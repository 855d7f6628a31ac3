/*
 * Writes long debug messages to logcat at error level in pieces, since logcat truncates a single
 * long entry; nothing is logged unless AppUtils.isDebug is set.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.AppUtils;

public class LogUtils {

    public static void logLong(String TAG, String msg) {
        if (AppUtils.isDebug) {
            if (TextUtils.isEmpty(msg))
                return;
            int remaining = msg.length();
            // Example: a 4000-character message is logged as pieces of 1988, 1988 and 24
            // characters.
            int chunkSize = 1988;
            while (remaining > chunkSize) {
                Log.e(TAG, msg.substring(0, chunkSize));
                msg = msg.substring(chunkSize);
                remaining = remaining - chunkSize;
            }
            Log.e(TAG, msg);
        }
    }

}
