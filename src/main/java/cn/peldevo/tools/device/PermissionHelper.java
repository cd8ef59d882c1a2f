/*
 * Answers whether a runtime permission is granted. The one instance is built on the first
 * getInstance call and keeps that call's context inside its PermissionChecker. Contexts passed on
 * later calls are ignored, and callers ask the checker once per permission.
 */
package cn.peldevo.tools.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Runtime permission checks for the device-info helpers. Only the first context is kept.
 */
public class PermissionHelper {
    private static volatile PermissionHelper instance;
    private final PermissionChecker permissionChecker;

    private PermissionHelper(Context context) {
        permissionChecker = new PermissionChecker(context);
    }

    public static PermissionHelper getInstance(Context context) {
        // The field is tested both outside and inside the lock, so concurrent first calls build
        // one instance. The volatile field makes that instance visible only once it is fully
        // built.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper(context);
                }
            }
        }
        return instance;
    }

    public PermissionChecker getPermissionChecker() {
        return permissionChecker;
    }

    public static class PermissionChecker {
        private final Context context;

        PermissionChecker(Context context) {
            this.context = context;
        }

        /**
         * An empty or null name gives false without asking the system. Otherwise the result is
         * true only when the context's check returns PERMISSION_GRANTED.
         */
        public boolean hasPermission(String permission) {
            return !TextUtils.isEmpty(permission)
                    && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
