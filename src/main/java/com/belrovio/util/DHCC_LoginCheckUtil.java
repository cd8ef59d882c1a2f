package com.belrovio.util;

import android.os.Bundle;

import com.belrovio.manager.DHCC_CbPageManager;
import com.belrovio.manager.DHCC_UserManager;

/**
 * Runs an action only for a logged-in user; otherwise opens the login page.
 */
public class DHCC_LoginCheckUtil {

    public static void needLogin(LoginStateListener listener) {
        if (DHCC_UserManager.getInstance().isLogin()) {
            listener.onLogin();
        } else {
            DHCC_CbPageManager.openRoutePage(new Bundle(), "LoginPage");
        }
    }

    /**
     * Like needLogin, with an optional listener (null only opens the login page when logged out).
     */
    public static void checkLogin(LoginStateListener listener) {
        if (DHCC_UserManager.getInstance().isLogin()) {
            if (listener != null) {
                listener.onLogin();
            }
        } else {
            DHCC_CbPageManager.openRoutePage(new Bundle(), "LoginPage");
        }
    }

    public interface LoginStateListener {
        void onLogin();
    }
}
