/*
 * Holds the system vibrator, fetched once in the constructor. vibrate does nothing when that
 * service is missing or the device has no vibrator.
 */
package com.belrovio.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short haptic feedback through the system vibrator.
 */
public class DHCC_VibratorUtil {
    public Vibrator vibrator;

    public DHCC_VibratorUtil(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate(long milliseconds) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
