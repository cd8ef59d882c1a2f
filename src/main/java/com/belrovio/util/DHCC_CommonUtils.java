/*
 * Static helpers for device, build and network facts and small conversions, with no state kept in
 * the class. getUuid keeps its id in the "dhcc_device" preferences, so the id is made once and
 * then reread. getNetworkType and getDeviceId reach a context through the application singleton
 * instead of taking one as a parameter.
 */
package com.belrovio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DHCC_CommonUtils {

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the installed package's flags, so the result depends on
        // how the app was built.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 设备uuid，首次生成后保存
     */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dhcc_device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        // An empty stored value counts as missing. A new random UUID is saved with apply(), which
        // writes in the background, and the new value is returned at once.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * 网络类型：WIFI / MOBILE ...，无网络为 NONE
     */
    public static String getNetworkType() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) com.belrovio.DHCC_BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Gives "NONE" when there is no active network or it is not connected; otherwise gives the
        // type name, such as "WIFI" or "MOBILE".
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * 由字母和数字组成的随机串
     */
    public static String getRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        java.util.Random random = new java.util.Random();
        StringBuilder sb = new StringBuilder();
        // A length of 0 or less gives "". Each character is picked on its own from the 62 letters
        // and digits.
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getDeviceId() {
        return DHCC_DeviceUtils.getDeviceId(com.belrovio.DHCC_BaseApplication.getInstance());
    }

    public static int dp2px(android.content.Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The drawable, wrapped and tinted with the colour.
     */
    public static android.graphics.drawable.Drawable tintDrawable(android.graphics.drawable.Drawable drawable, int color) {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables that share the same resource.
        android.graphics.drawable.Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
