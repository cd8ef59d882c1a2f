/*
 * Static device helpers that work on the object DHCC_BaseApplication.getInstance() returns. The
 * helpers fetch that object again on every call and do not cache it. The service lookup turns
 * every failure into null, while the reflective call lets failures reach the caller.
 */
package cn.peldevo.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.belrovio.DHCC_BaseApplication;

/**
 * Device helpers over the application's context.
 */
public class DH {

    public static class SyncMtd {

        private static Context context() {
            return DHCC_BaseApplication.getInstance();
        }

        /**
         * The system service of that name, or null when the name is empty or the lookup fails.
         */
        public static Object getSystemServiceSafe(String name) {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            // Catching Throwable turns any exception or error from the lookup into null, so
            // callers test for null instead of catching.
            try {
                return context().getSystemService(name);
            } catch (Throwable e) {
                return null;
            }
        }

        public static int getOSVersionIntForFly() {
            return Build.VERSION.SDK_INT;
        }

        public static boolean checkPermission(String permission) {
            return !TextUtils.isEmpty(permission)
                    && context().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * This only passes the call on. If the invoked method throws, ReflectHelper rethrows the
         * method's own exception rather than the reflection wrapper, so that exception reaches the
         * caller.
         */
        public static Object invokeInstanceMethod(Object receiver, String method, Object[] args, Class[] types) throws Throwable {
            return ReflectHelper.invokeInstanceMethod(receiver, method, args, types);
        }

        public static String getPackageName() {
            return context().getPackageName();
        }
    }
}
