package cn.peldevo.tools.device;

import android.content.Context;

/**
 * Remote package-info lookup. No remote lookup service exists in this build: the result is null,
 * which hands the lookup to the package manager.
 */
public class ShellUtils {

    public static Object invokeRemote(Context context, String packageName, int flag) {
        return null;
    }
}
