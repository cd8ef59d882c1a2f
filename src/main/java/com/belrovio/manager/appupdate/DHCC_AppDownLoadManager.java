/*
 * Shows a download dialog after a permission request, downloads an APK to a fixed file name in the
 * APK directory, and hands it to DHCC_AppInstallManager. showDownloadDialog stores the activity
 * weakly, and once permission is granted it builds the dialog and starts download; closing the
 * dialog cancels the current call. When showProgress is set, a Handler timer fakes progress from 0
 * up to 49, one step per second, until the first real progress callback stops it; real progress
 * then fills 50 to 100. The hosting activity must forward onActivityResult here so an install
 * paused for permission can resume.
 */
package com.belrovio.manager.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.manager.DHCC_PermissionManager;
import com.belrovio.util.DHCC_ToastUtils;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.widget.DHCC_AppDownLoadDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * App版本更新管理类
 */
public class DHCC_AppDownLoadManager {

    /**
     * Kept so onActivityResult can resume an install that was paused to request the
     * unknown-sources permission.
     */
    private DHCC_AppInstallManager installManager;

    private Handler progressHandler;

    private boolean downloading = false;

    /**
     * Weak so the singleton does not keep an activity alive; every callback re-reads it and stops
     * when it has been cleared.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Static but filled by the private constructor from the file path manager, so it is empty
     * until the first getInstance call.
     */
    private static String downloadDir = "";
    private static String apkName="downLoad.apk";//下载文件名称
    /**
     * Latest call of the download, which the dialog's close action cancels; each progress callback
     * also refreshes it.
     */
    private Call call;

    private DHCC_AppDownLoadDialog downloadDialog;

    public static DHCC_AppDownLoadManager getInstance() {
        return DHCC_AppDownLoadManager.InstanceFactory.getInstance();
    }

    public interface OnAppUpdateListener
    {
        void onUpdateAvailable(String version);
        void onNoUpdate(String version);
    }

    private DHCC_AppDownLoadManager() {
        downloadDir = DHCC_FilePathManager.getInstance().getApkDir();
    }

    /**
     * Checks that the reference, the activity and its finishing state are all fine before touching
     * the dialog, so a closed screen is left alone.
     */
    private void dismissDialog() {
        if(null == activityRef) return;
        Activity activity = activityRef.get();
        if(null == activity) return;
        if(activity.isFinishing()) return;
        if(null != downloadDialog && downloadDialog.isShowing())
            downloadDialog.dismiss();
    }

    /**
     * Starts the transfer and returns at once; results arrive only through the callback below.
     */
    private void download(final boolean showProgress, String url) {
        downloading = true;
        if(showProgress) startProgressUpdate();

        call = DHCC_NetManager.getInstance().downloadFile(url, apkName, downloadDir, new DHCC_NetManager.NewReqProgressCallBack()
        {
            @Override
            public void onProgress(Call call, long total, long downloaded) {
                DHCC_AppDownLoadManager.this.call=call;
                final Activity activity = activityRef.get();
                if(null == activity) return;
                // The first real progress event stops the simulated timer so the two sources do
                // not both drive the bar.
                if(showProgress) stopProgressUpdate();
                // Posted to the UI thread; for example 30 of 60 bytes gives 50, halved to 25, plus
                // 50 shows 75.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 前一半进度由定时器模拟，真实下载进度映射到 50~100
                        updateProgress((int) (downloaded*100 / total) / 2+50);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
                dismissDialog();
                Activity activity = activityRef.get();
                if(null == activity) return;
                String msg=e.getMessage();
                // A cancel from the dialog's close action also ends here, so a cancelled call gets
                // its own message instead of the IOException text.
                if(call.isCanceled()){
                    DHCC_ToastUtils.show(activity,"下载已取消");
                }else {
                    DHCC_ToastUtils.show(activity, msg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                downloading = false;
                final Activity activity = activityRef.get();
                if(null == activity) return;
                // Dismissal and install run on the UI thread; a new install manager per finished
                // download holds the path and name for a permission round trip.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        installManager = new DHCC_AppInstallManager(activity);
                        installManager.install(downloadDir, apkName);
                    }
                });
            }
        });
    }

    public void showDownloadDialog(final boolean showProgress, final Context context, final String url, String title, final String message) {
        // The context must be an Activity, or the cast throws.
        activityRef = new WeakReference<>((Activity) context);
        Activity activity = activityRef.get();
        // Only DHCC_BaseAbActivity instances go on, because the permission manager comes from that
        // base class.
        if(null == activity || !(activity instanceof  DHCC_BaseAbActivity)) return;
        ((DHCC_BaseAbActivity) activity).getPermissionManager().requestPermission(new DHCC_PermissionManager.PermissionResultListener() {
                @Override
                public void onGranted() {
                    // The dialog and the download are created only inside onGranted.
                    downloadDialog = new DHCC_AppDownLoadDialog(context, message, title, new DHCC_AppDownLoadDialog.OnAppUpdateDialogListener() {
                        @Override
                        public void onClose() {
                            // call is null until downloadFile returns, so closing before that
                            // cancels nothing.
                            if(call!=null){
                                call.cancel();
                            }
                        }
                    });
                    downloadDialog.show();
                    download(showProgress, url);
                }
        });
    }

    /**
     * Before any download has finished, installManager is null and the call does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if(null != installManager) installManager.onActivityResult(requestCode, resultCode);
    }

    /**
     * Holder class: INSTANCE is built when getInstance first touches this class, and class
     * initialisation makes that happen once.
     */
    private static class InstanceFactory {
        private static DHCC_AppDownLoadManager INSTANCE = new DHCC_AppDownLoadManager();
        public static DHCC_AppDownLoadManager getInstance() {
            return DHCC_AppDownLoadManager.InstanceFactory.INSTANCE;
        }
    }

    private void startProgressUpdate() {
        Activity activity = activityRef.get();
        if(null == activity) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the UI thread so the Handler binds to the main looper; the empty
                // message has arg1 0, so the count starts at 0.
                progressHandler = new ProgressHandler();
                progressHandler.sendEmptyMessage(100);
            }
        });
    }
    private class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message shows its arg1 and schedules the next one second later with arg1 + 1;
            // at 50 the chain stops, so the simulated part shows 0 to 49 over about 49 seconds.
            if(msg.what == 100 ) {
                int progressVal = msg.arg1;
                if(progressVal >= 50) return;
                updateProgress(progressVal);

                Message messageNew = progressHandler.obtainMessage();
                messageNew.what = 100;
                messageNew.arg1 = progressVal + 1;
                progressHandler.sendMessageDelayed(messageNew, 1000);
            }
        }
    }
    private void stopProgressUpdate() {
        Activity activity = activityRef.get();
        if(null == activity) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing all messages ends the self-rescheduling chain; the Handler object
                // itself is kept.
                if(progressHandler != null) progressHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * Does the same liveness checks as dismissDialog; both the timer values and the real progress
     * values arrive here.
     */
    private void updateProgress(int progress) {
        if(null == activityRef) return;
        Activity activity = activityRef.get();
        if(null == activity) return;
        if(activity.isFinishing()) return;
        if(null != downloadDialog && downloadDialog.isShowing())
            downloadDialog.updateProgress(progress);
    }
}
