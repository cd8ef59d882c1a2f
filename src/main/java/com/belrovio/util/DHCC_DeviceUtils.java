package com.belrovio.util;

import android.content.Context;
import android.provider.Settings;

public class DHCC_DeviceUtils {

    /**
     * The device's Android id, or "" where the device gives none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
