/*
 * Reads login state from the user record stored as JSON under KEY_USER_INFO in the app
 * preferences. Every call parses the stored string again, so a change written there shows up at
 * the next read. Logging out writes an empty string, which getUserInfo treats as no user.
 */
package com.belrovio.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.belrovio.entity.DHCC_UserEntity;
import com.google.gson.Gson;

public class DHCC_UserManager {
    /**
     * 登录用户信息（含 token）以 json 保存在 SP 中
     */
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static volatile DHCC_UserManager instance;

    private DHCC_UserManager() {
    }

    public static DHCC_UserManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_UserManager.class) {
                if (instance == null) {
                    instance = new DHCC_UserManager();
                }
            }
        }
        return instance;
    }

    public DHCC_UserEntity.UserInfo getUserInfo() {
        String json = DHCC_SPManager.getInstance().getString(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson builds a new object on each call. Malformed stored JSON makes it throw rather than
        // return null.
        return new Gson().fromJson(json, DHCC_UserEntity.UserInfo.class);
    }

    public boolean isLogin() {
        DHCC_UserEntity.UserInfo userInfo = getUserInfo();
        // Logged in means a stored user whose token is not empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    public String getToken() {
        DHCC_UserEntity.UserInfo userInfo = getUserInfo();
        if (userInfo == null || userInfo.getToken() == null) {
            return "";
        }
        return userInfo.getToken();
    }

    /**
     * 退出登录：清除保存的用户信息
     */
    public void logout(Activity activity) {
        DHCC_SPManager.getInstance().putString(KEY_USER_INFO, "");
    }
}
