/*
 * Logs debug text and warnings under one fixed tag through a single, lazily created instance.
 * Debug text passes through String.valueOf, so a null message is logged as the word null and does
 * not throw.
 */
package cn.peldevo.tools;

import android.util.Log;

public class FlyLog {
    private static final String TAG = "FlyLog";
    private static volatile FlyLog instance;

    private FlyLog() {
    }

    public static FlyLog getInstance() {
        if (instance == null) {
            synchronized (FlyLog.class) {
                if (instance == null) {
                    instance = new FlyLog();
                }
            }
        }
        return instance;
    }

    public void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void w(Throwable t) {
        Log.w(TAG, t);
    }
}
