/*
 * Opens pages through DRouter by key. init must run once with the application before navigate is
 * used. navigate builds the path ROUTE_PREFIX plus key, so key "goods" becomes "/android/goods".
 * It attaches the optional extras and starts the route from the top activity, or from the
 * application when no activity is available.
 */
package com.belrovio.manager;

import android.content.Context;
import android.os.Bundle;

import com.belrovio.DHCC_BaseApplication;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.Request;

/**
 * 页面路由：页面 key 对应路由表（RouterLoader）中的 "/android/" + key
 */
public class DHCC_RouterManager {
    private static final String ROUTE_PREFIX = "/android/";
    private static DHCC_RouterManager instance;

    public static void init() {
        DRouter.init(DHCC_BaseApplication.getInstance());
    }

    public static DHCC_RouterManager getInstance() {
        if (instance == null) {
            instance = new DHCC_RouterManager();
        }
        return instance;
    }

    /**
     * 从栈顶页面打开；没有页面时用 Application 打开（DRouter 会加上 FLAG_ACTIVITY_NEW_TASK）
     */
    public void navigate(String key, Bundle bundle) {
        Context context = DHCC_ActivityManager.getInstance().getTopActivity();
        if (context == null) {
            context = DHCC_BaseApplication.getInstance();
        }
        Request request = DRouter.build(ROUTE_PREFIX + key);
        // A null bundle means the page opens with no extras.
        if (bundle != null) {
            request.putExtras(bundle);
        }
        request.start(context);
    }
}
