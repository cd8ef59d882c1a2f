/*
 * Logcat wrappers that write only while the static debug flag is on. The flag starts true until
 * setDebug changes it, and log and error just forward to d and e.
 */
package com.belrovio.util;

import android.util.Log;

public class DHCC_LogUtils {
    private static final String TAG = "DHCC_Log";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
