package com.belrovio.manager;

import android.app.Application;
import android.text.TextUtils;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.DHCC_CommonConstant;
import com.belrovio.entity.DHCC_ReYunH5Entity;
import com.belrovio.entity.DHCC_UserEntity;
import com.belrovio.util.DHCC_DeviceUtils;
import com.belrovio.util.DHCC_LogUtils;
import com.galderel.module.reyun.DHCC_BaseReYunManager;

import java.util.Collections;
import java.util.UUID;

/**
 * 热云统计管理
 */
public class DHCC_ReYunManager {
    public static final String TAG = "ReYunManager";

    public boolean initialized = false;
    public DHCC_ReYunH5Entity h5Entity;
    public long appStartTime;
    public long mainPageStartTime;
    public long goodsPageStartTime;

    public static class InstanceFactory {
        public static DHCC_ReYunManager INSTANCE = new DHCC_ReYunManager();

        public static DHCC_ReYunManager getInstance() {
            return DHCC_ReYunManager.InstanceFactory.INSTANCE;
        }
    }

    public static DHCC_ReYunManager getInstance() {
        return DHCC_ReYunManager.InstanceFactory.getInstance();
    }

    /*设置退出 */
    public void exitSdk() {
        DHCC_LogUtils.d(TAG + "exitSdk>>>");
        if (!initialized) {
            return;
        }

        initialized = false;
        DHCC_BaseReYunManager.init();
    }

    // 依次使用传入的ID、缓存的ID、设备ID、本地保存的UUID作为设备标识
    public String getDeviceId(String myDeviceId) {
        String deviceId = "";

        if (!TextUtils.isEmpty(myDeviceId)) {
            DHCC_CommonConstant.rawDeviceId = myDeviceId;
            if (myDeviceId.replace("0", "").replace("-", "").trim().length() != 0) {
                deviceId = myDeviceId;
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DHCC_CommonConstant.primaryDeviceId;
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DHCC_DeviceUtils.getDeviceId(DHCC_BaseApplication.getInstance());
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DHCC_CommonConstant.backupDeviceId;
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DHCC_SPManager.getInstance().getString("UUID_KEY", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                DHCC_SPManager.getInstance().putString("UUID_KEY", deviceId);
            }
        }
        return deviceId;
    }

    public DHCC_ReYunH5Entity.ListBean getH5ListBean(String debug) {
        return null;
    }

    public void init(Application application, String myAppKey, String myChannel) {
        DHCC_LogUtils.d(TAG + "init>>>=="+myAppKey+"=="+myChannel);
    }

    public void clearH5Entity() {
        h5Entity = null;
    }

    public boolean isH5EntityReady() {
        return false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onReYunEvent(int reyunType, String reyunEvent, String reyunValue) {
    }

    public void setAppEnd() {
        DHCC_LogUtils.d(TAG + "setAppEnd>>>");
        if (!initialized) {
            return;
        }

        DHCC_BaseReYunManager.trackDuration(DHCC_BaseReYunManager.getCurrentTime() - appStartTime);
        appStartTime = 0;
    }

    public void setAppStart() {
        DHCC_LogUtils.d(TAG + "setAppStart>>>");
        appStartTime = System.currentTimeMillis();
    }

    public void setBeiAnEvent() {
        DHCC_LogUtils.d(TAG + "setBeiAnEvent>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackEvent("beian", null);
    }

    public void setChangeUrlEvent() {
        DHCC_LogUtils.d(TAG + "setChangeUrlEvent>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackEvent("change_url", null);
    }

    public void setGoodsPageEnd() {
        DHCC_LogUtils.d(TAG + "setGoodsPageEnd>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackProductDetailPage(DHCC_BaseReYunManager.getCurrentTime() - goodsPageStartTime);
        goodsPageStartTime = 0;
    }

    public void setGoodsPageStart() {
        DHCC_LogUtils.d(TAG + "setGoodsPageStart>>>");
        if (!initialized) {
            return;
        }
        goodsPageStartTime = DHCC_BaseReYunManager.getCurrentTime();
    }

    public void setH5PageEnd(String h5Url, long useTime) {
        DHCC_LogUtils.d(TAG + "setH5PageEnd>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackPage(h5Url, DHCC_BaseReYunManager.getCurrentTime() - useTime);
    }

    public long setH5PageStart() {
        DHCC_LogUtils.d(TAG + "setH5PageStart>>>");
        if (!initialized) {
            return 0;
        }
        return DHCC_BaseReYunManager.getCurrentTime();
    }

    public void setLoginSuccessBusiness() {
        DHCC_LogUtils.d(TAG + "setLoginSuccessBusiness>>>");
        if (!initialized) {
            return;
        }

        DHCC_UserEntity.UserInfo userInfo = DHCC_UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUser_id();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        DHCC_LogUtils.d(TAG + "setLoginSuccessBusiness>>>" + userId);
        DHCC_BaseReYunManager.setAccount(userId);
    }

    public void setMainPageEnd() {
        DHCC_LogUtils.d(TAG + "setMainPageEnd>>>");
    }

    public void setMainPageStart() {
        DHCC_LogUtils.d(TAG + "setMainPageStart>>>");
        if (!initialized) {
            return;
        }
        mainPageStartTime = DHCC_BaseReYunManager.getCurrentTime();
    }

    @Deprecated
    public void setOrderEvent() {
        DHCC_LogUtils.d(TAG + "setOrderEvent>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackEvent("order", null);
    }

    public void setRegisterWithAccountId() {
        DHCC_LogUtils.d(TAG + "setRegisterWithAccountID>>>");
        if (!initialized) {
            return;
        }

        DHCC_UserEntity.UserInfo userInfo = DHCC_UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUser_id();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        DHCC_LogUtils.d(TAG + "setRegisterWithAccountID>>>" + userId);
        DHCC_BaseReYunManager.setAccount(userId);
    }

    public void setSearchEvent(String searchKey) {
        DHCC_LogUtils.d(TAG + "setSearchEvent>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackEvent("search", Collections.<String, Object>singletonMap("key", searchKey));
    }

    public void reportClip(String content) {
        DHCC_LogUtils.d(TAG + "reportClip>>>");
        if (!initialized) {
            return;
        }
        DHCC_BaseReYunManager.trackEvent("clip", Collections.<String, Object>singletonMap("content", content));
    }


    public void setH5Entity(DHCC_ReYunH5Entity h5Entity) {
        this.h5Entity = h5Entity;
    }
}
