/*
 * Installs a downloaded APK through the system installer, first asking for the unknown-sources
 * permission on Android 8.0 and above. install stores the path and name. When permission is
 * missing, it shows a confirm dialog that opens the settings screen with request code 10086. The
 * owner must pass its onActivityResult here so install runs again with the stored values. A
 * missing file or a failure to start the installer ends in a toast.
 */
package com.belrovio.manager.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_ToastUtils;

import java.io.File;

/**
 * App安装管理类
 */
public class DHCC_AppInstallManager {

    private Activity activity;
    private String filePath;
    private String fileName;

    /**
     * The activity is held strongly and used for permission checks, dialogs and starting intents.
     */
    public DHCC_AppInstallManager(Activity activity) { this.activity = activity; }

    /**
     * 通过隐式意图调用系统安装程序安装 APK
     */
    private void installApk(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0及以上版本
                // The authority must match a FileProvider declared as package name plus
                // .fileprovider, or getUriForFile throws and the catch shows the install error.
                apkUri = FileProvider.getUriForFile(activity, DHCC_CommonUtils.getAppPackageName(activity) + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else {
                apkUri = Uri.fromFile(file);
            }
            // The intent also carries FLAG_ACTIVITY_NEW_TASK, so the installer opens in its own
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DHCC_ToastUtils.show(activity, "安装错误");
        }
    }

    public void install(String filePath, String fileName) {
        // Stored before the permission check so a later onActivityResult can repeat the install
        // with the same file.
        this.filePath = filePath;
        this.fileName = fileName;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //判断是否安卓8.0及以上系统
            boolean isGranted = activity.getPackageManager().canRequestPackageInstalls(); //判断应用是否有安装权限
            // Without permission the install stops here and resumes only through onActivityResult.
            if(!isGranted) {
                requestInstallPermission();
                return;
            }
        }
        File file = new File(filePath, fileName);
        // The file is checked only after permission is granted, so a missing APK is reported after
        // the user returns from settings.
        if(!file.exists()) {
            DHCC_ToastUtils.show(activity, "安装包文件不存在！");
            return;
        }
        installApk(file);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // The result code is ignored; install checks the permission again, so a user who did not
        // enable it sees the dialog again.
        if (requestCode == 10086){
            install(filePath, fileName);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission() {
        // A finishing activity gets no dialog, and the install simply does not continue.
        if(null == activity) return;
        if(activity.isFinishing()) return;
        DHCC_DialogManager.getInstance(activity).showConfirmDialog("应用安装", "非应用商店下载需要打开应用内安装权限，请在设置中点击开启", "", "开启", new DHCC_DialogManager.OnClickListener() {
            @Override
            public void onConfirm() {
                openInstallSettings();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings() {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
        // Uses 10086 as the request code that onActivityResult matches.
        activity.startActivityForResult(intent, 10086);
    }
}
