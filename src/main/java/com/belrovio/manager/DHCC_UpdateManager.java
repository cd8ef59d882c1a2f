/*
 * Turns upgrade signals from the server into update checks on the UI thread. A forced upgrade runs
 * for the given activity and sets a flag that other code can read. A suggested upgrade runs on the
 * top activity, and only for a version string not seen just before. Both hand off to
 * DHCC_AppUpdateManager, which starts the download when the user asks for it.
 */
package com.belrovio.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.belrovio.manager.appupdate.DHCC_AppUpdateManager;

/**
 * 服务器返回的升级码处理：强制升级 / 建议升级，交给 DHCC_AppUpdateManager 检查并下载
 */
public class DHCC_UpdateManager {
    private static volatile DHCC_UpdateManager instance;
    /**
     * Set once a forced upgrade starts and never cleared in this class, so isForceUpdating stays
     * true for the rest of the process.
     */
    private volatile boolean forceUpdating;
    private String checkedVersion;

    private DHCC_UpdateManager() {
    }

    public static DHCC_UpdateManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_UpdateManager.class) {
                if (instance == null) {
                    instance = new DHCC_UpdateManager();
                }
            }
        }
        return instance;
    }

    public boolean isForceUpdating() {
        return forceUpdating;
    }

    public void showForceUpdateDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        forceUpdating = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkAndDownload(activity);
            }
        });
    }

    /**
     * 建议升级：每个服务器版本只提示一次
     */
    public void checkVersion(String rspVersion) {
        final Activity activity = DHCC_ActivityManager.getInstance().getTopActivity();
        // Only the last version is remembered. The sequence "2.0", "2.1", "2.0" gives three
        // prompts, while "2.0" twice gives one. With no top activity, nothing is recorded, so the
        // same version can prompt later.
        if (activity == null || TextUtils.equals(rspVersion, checkedVersion)) {
            return;
        }
        checkedVersion = rspVersion;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkAndDownload(activity);
            }
        });
    }

    private void checkAndDownload(Activity activity) {
        DHCC_AppUpdateManager.getInstance().checkAndDownloadUpdate(activity, new DHCC_AppUpdateManager.OnAppUpdateDownListener() {
            @Override
            public void onDownloadRequested(String downUrl, String updateType) {
                DHCC_AppUpdateManager.getInstance().downloadUpdate(downUrl, updateType);
            }
        });
    }
}
