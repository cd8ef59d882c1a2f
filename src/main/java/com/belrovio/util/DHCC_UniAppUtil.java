/*
 * Spots uni-app request paths by their "/uniapp/" prefix and reads the mini program's token from
 * its own "dhcc_uni_app" preferences, giving "" when none is stored.
 */
package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * uni-app 小程序接口：路径以 /uniapp/ 开头，使用小程序自己的 token
 */
public class DHCC_UniAppUtil {
    private static final String UNI_APP_PATH = "/uniapp/";
    private static final String SP_NAME = "dhcc_uni_app";
    private static final String KEY_TOKEN = "token";

    public static boolean isUniAppPath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(UNI_APP_PATH);
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
