/*
 * Lazily created singleton giving typed get and put access to one private preferences file named
 * by SP_NAME. Each call looks the file up again through the application context instead of caching
 * it. Each put uses apply, so the value is visible in memory at once and reaches disk in the
 * background.
 */
package com.belrovio.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrovio.DHCC_BaseApplication;

/**
 * The app's SharedPreferences, reached through the application context.
 */
public class DHCC_SPManager {
    private static final String SP_NAME = "dhcc_sp";
    private static volatile DHCC_SPManager instance;

    private DHCC_SPManager() {
    }

    public static DHCC_SPManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_SPManager.class) {
                if (instance == null) {
                    instance = new DHCC_SPManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Requires the application instance to exist already. The getters return defValue when the
        // key is absent.
        return DHCC_BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}
