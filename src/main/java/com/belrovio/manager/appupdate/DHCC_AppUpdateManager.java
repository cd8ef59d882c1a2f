/*
 * Checks the server for a newer app version, shows an update dialog, and downloads the APK to a
 * fixed file in the external media directory before handing it to DHCC_AppInstallManager.
 * checkAndDownloadUpdate or checkUpdate must run first, because they store the activity reference
 * that the download and install callbacks read. The dialog's download button only reports the URL
 * and update type to the caller's listener. downloadUpdate then either opens the URL externally
 * for type "2" or downloads it, with progress shown in the same dialog. The downloading flag makes
 * a new check refuse while an update is in progress.
 */
package com.belrovio.manager.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrovio.entity.DHCC_AppUpdateBean;
import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.util.DHCC_ToastUtils;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;
import com.belrovio.widget.DHCC_AppUpdateDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * App版本更新管理类
 */
public class DHCC_AppUpdateManager {

    /**
     * Created by showUpdateDialog and reused by downloadUpdate for progress and for the install
     * button.
     */
    private DHCC_AppUpdateDialog updateDialog;

    private DHCC_AppInstallManager installManager;

    /**
     * Set by downloadUpdate; cleared on failure, on response, on cancel, on a non-update status
     * and on a check error.
     */
    private boolean downloading = false;

    private WeakReference<Activity> activityRef;

    /**
     * Static but set by the private constructor, so it holds the external media directory once
     * getInstance has run.
     */
    private static String downloadDir =  "";
    private static final String apkName = "wq.apk";


    public interface OnAppUpdateDownListener
    {
        void onDownloadRequested(String downUrl, String updateType);
    }

    public static DHCC_AppUpdateManager getInstance() {
        return DHCC_AppUpdateManager.InstanceFactory.getInstance();
    }

    private DHCC_AppUpdateManager() {
        downloadDir = DHCC_FilePathManager.getInstance().getExternalMediaDir();
    }

    private void dismissDialog() {
        if(null != updateDialog && updateDialog.isShowing())
            updateDialog.dismiss();
    }

    /**
     * activityRef must already be set by checkAndDownloadUpdate or checkUpdate, since the
     * callbacks below read it directly.
     */
    public void downloadUpdate(final String downUrl, String updateType) {
        if(TextUtils.equals(updateType,"2")){
            // 通过外部打开下载地址
            openUrl(downUrl);
            return;
        }
        // Resets the dialog's bar so a repeated download starts from zero.
        closeDownloadDialog();
        downloading = true;
        DHCC_NetManager.getInstance().downloadFile(downUrl, apkName, downloadDir, new DHCC_NetManager.NewReqProgressCallBack()
        {
            @Override
            public void onProgress(Call call, long total, long downloaded) {
                final Activity activity = activityRef.get();
                if(null == activity) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Plain percentage, for example 30 of 60 bytes gives 3000 / 60 = 50.
                        updateProgress((int) (downloaded *100/ total));
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
                dismissDialog();
                Activity activity = activityRef.get();
                if(null == activity) return;
                DHCC_ToastUtils.show(activity, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 安装(先判断是否有安装权限)
                final Activity activity = activityRef.get();
                if(null != activity) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sets the bar to 100 and enables the dialog's execute action, whose
                        // onExecuteClick calls installApk so installation can be started again
                        // from the dialog.
                        if(updateDialog!=null&&updateDialog.isShowing()){
                            updateDialog.updateProgress(100);
                            updateDialog.setExecuteClickListener();
                        }
                    }
                });
                downloading = false;
                // installApk posts its work to the UI thread, so this callback needs no thread
                // switch of its own.
                installApk();
            }
        });
    }

    /**
     * A new install manager replaces any earlier one, so onActivityResult reaches the most recent
     * install.
     */
    private void installApk(){
        final Activity activity = activityRef.get();
        if(null == activity) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                installManager = new DHCC_AppInstallManager(activity);
                installManager.install(downloadDir, apkName);
            }
        });
    }

    /**
     * Returns true only when the URL contains one of two fixed app-store page fragments; null or
     * empty input gives false.
     */
    public boolean isAppStoreUrl(String url) {

        if(TextUtils.isEmpty(url)) return false;
        //腾讯应用宝链接判断
        if(url.contains("qq.com/webapp/homepage/index.html#/appDetail") ||
                url.contains("app.qq.com/o/simple.jsp?pkgname")) {
            return true;
        }

        return false;
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if(null != installManager) installManager.onActivityResult(requestCode, resultCode);
    }

    private static class InstanceFactory {
        private static DHCC_AppUpdateManager INSTANCE = new DHCC_AppUpdateManager();
        public static DHCC_AppUpdateManager getInstance() {
            return DHCC_AppUpdateManager.InstanceFactory.INSTANCE;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set; any exception, such as no app able to handle the URL, shows a
     * toast instead.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        } catch(Exception e) {
            DHCC_ToastUtils.show(activityRef.get(), "打开下载链接失败");
        }
    }
    public interface OnAppUpdateListener
    {
        void onUpdateAvailable(String version);
        void onNoUpdate(String version);
    }
    public void checkAndDownloadUpdate(final Activity activity, final OnAppUpdateDownListener downListener) {
        activityRef = new WeakReference<>(activity);
        // A running download makes a new check refuse with a toast instead of showing a second
        // dialog.
        if(downloading) {
            DHCC_ToastUtils.show(activity, "升级中");
            return;
        }
        DHCC_NetManager.getInstance().getApiService().checkAppUpdate("")
                .enqueue(new DHCC_NewSimpleHttpCallback<DHCC_AppUpdateBean>(activity){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        downloading = false;
                    }
                    @Override
                    public void onSuccess(final DHCC_AppUpdateBean bean) {
                        // Only status 1 opens the dialog; any other status ends the flow and
                        // clears the flag.
                        if(bean.getStatus()==1){
                            showUpdateDialog(bean,downListener);
                        }else {
                            downloading = false;
                        }
                    }
                });
    }

    /**
     * Only reports availability through the listener with fixed messages; it shows no dialog and
     * never changes downloading.
     */
    public void checkUpdate(final Activity activity, final OnAppUpdateListener updateListener) {
        activityRef = new WeakReference<>(activity);
        DHCC_NetManager.getInstance().getApiService().checkAppUpdate("")
                .enqueue(new DHCC_NewSimpleHttpCallback<DHCC_AppUpdateBean>(activity){
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if(updateListener!=null){
                            updateListener.onNoUpdate("暂无更新");
                        }
                    }
                    @Override
                    public void onSuccess(final DHCC_AppUpdateBean bean) {
                        if(bean.getStatus()==1){
                            if(updateListener!=null){
                                updateListener.onUpdateAvailable("有新版本");
                            }
                        }else {
                            if(updateListener!=null){
                                updateListener.onNoUpdate("暂无更新");
                            }
                        }
                    }
                });
    }

    private void updateProgress(int progress) {
        if(null != updateDialog && updateDialog.isShowing())
            updateDialog.updateProgress(progress);
    }

    private void closeDownloadDialog() {
        if(null != updateDialog && updateDialog.isShowing())
            updateDialog.resetProgress();
    }

    /**
     * 显示升级对话框
     */
    private void showUpdateDialog(final DHCC_AppUpdateBean bean, final OnAppUpdateDownListener downListener) {
        final String downUrl = bean.getSource_url();
        final int forceUpgrade = bean.getForce();
        // The dialog is built with activityRef.get(), so the activity must still be alive when the
        // check succeeds.
        updateDialog = new DHCC_AppUpdateDialog(activityRef.get(), forceUpgrade, "版本更新", bean.getContent(), new DHCC_AppUpdateDialog.OnAppUpdateDialogListener() {
            @Override
            public void onDownload() {
                // 升级
                if(null != downListener)downListener.onDownloadRequested(downUrl,bean.getUpdate_type());
            }

            @Override
            public void onCancel() {
                // Cancelling clears the flag so a later check can run.
                downloading = false;
            }
            @Override
            public void onExecuteClick() {
                installApk();
            }
        });
        updateDialog.show();
    }


}
