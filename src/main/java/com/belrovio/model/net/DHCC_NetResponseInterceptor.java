/*
 * Inspects a response's rsp_code and triggers app-wide reactions: logout, a force-update dialog or
 * a version check. It does nothing while a forced update is already running. It returns true only
 * for the force-update code.
 */
package com.belrovio.model.net;

import android.app.Activity;

import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.manager.DHCC_ActivityManager;
import com.belrovio.manager.DHCC_UpdateManager;
import com.belrovio.manager.DHCC_UserManager;
import com.belrovio.model.net.callback.DHCC_HttpResponseCode;

public class DHCC_NetResponseInterceptor {

    /**
     * Synchronized on the class, so two responses cannot run these reactions at the same time.
     */
    public synchronized static <T extends DHCC_BaseEntity> boolean intercept(T baseEntity) {
        Activity mContext = DHCC_ActivityManager.getInstance().getTopActivity();
        if (DHCC_UpdateManager.getInstance().isForceUpdating()) {// 强制升级时，不处理服务器拦截逻辑
            return false;
        }
        // UNAUTHORIZED logs out unconditionally, while NETWORK_DISCONNECTED logs out only when a
        // user is logged in; both then return false.
        switch (baseEntity.getRsp_code()) {
            case DHCC_HttpResponseCode.UNAUTHORIZED:
                DHCC_UserManager.getInstance().logout(mContext);
                break;
            // 强制更新
            case DHCC_HttpResponseCode.FORCE_UPDATE:
                DHCC_UpdateManager.getInstance().showForceUpdateDialog(mContext);
                return true;
            case DHCC_HttpResponseCode.UPDATE:
                DHCC_UpdateManager.getInstance().checkVersion(baseEntity.getRsp_version());
                break;
            case DHCC_HttpResponseCode.NETWORK_DISCONNECTED:
                if (DHCC_UserManager.getInstance().isLogin()) {
                    DHCC_UserManager.getInstance().logout(mContext);
                }
                break;
            default:
        }
        return false;
    }
}
