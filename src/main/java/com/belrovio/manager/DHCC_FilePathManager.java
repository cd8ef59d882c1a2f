package com.belrovio.manager;

import android.os.Environment;

import com.belrovio.DHCC_BaseApplication;

import java.io.File;

public class DHCC_FilePathManager {
    public String appRootDir = ""; //项目文件总目录
    public String apkDir = "";//apk路径
    public String wgtDir = "";//wgt路径
    public String videoDir = "";//video路径
    public String h5Dir = "";//h5文件路径
    public String imgDir = "";//img路径
    public String logDir = "";//log路径

    public DHCC_FilePathManager() {
    }

    public static class InstanceFactory {
        public static DHCC_FilePathManager INSTANCE = new DHCC_FilePathManager();

        public static DHCC_FilePathManager getInstance() {
            return DHCC_FilePathManager.InstanceFactory.INSTANCE;
        }
    }

    public static DHCC_FilePathManager getInstance() {
        return DHCC_FilePathManager.InstanceFactory.getInstance();
    }

    public String getApkDir() {
        return apkDir;
    }

    public String getAppRootDir() {
        return appRootDir;
    }

    public String getH5Dir() {
        return h5Dir;
    }

    public String getImgDir() {
        return imgDir;
    }

    public String getLogDir() {
        return logDir;
    }

    public String getExternalMediaDir() {
        return DHCC_BaseApplication.getInstance().getExternalMediaDirs()[0].getAbsolutePath();
    }

    public String getVideoDir() {
        return videoDir;
    }

    public String getWgtDir() {
        return wgtDir;
    }

    public void initDirs() {
        File extFilePath = DHCC_BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (extFilePath != null) {
            appRootDir = extFilePath.getAbsolutePath() + "/app";
        } else {
            File dir = Environment.getExternalStorageDirectory();
            appRootDir = dir.getAbsoluteFile() + "/app";
        }
        wgtDir = appRootDir + "/downWgt";
        apkDir = appRootDir + "/apk";
        videoDir = appRootDir + "/video";
        h5Dir = appRootDir + "/h5";
        imgDir = appRootDir + "/img";
        logDir = appRootDir + "/log";

        File appRootFile = new File(appRootDir);
        if (!appRootFile.exists()) {
            appRootFile.mkdir();
        }

        File apkDirFile = new File(apkDir);
        if (!apkDirFile.exists()) {
            apkDirFile.mkdir();
        }

        File wgtFile = new File(wgtDir);
        if (!wgtFile.exists()) {
            wgtFile.mkdir();
        }

        File videoDirFile = new File(videoDir);
        if (!videoDirFile.exists()) {
            videoDirFile.mkdir();
        }

        File h5DirFile = new File(h5Dir);
        if (!h5DirFile.exists()) {
            h5DirFile.mkdir();
        }
        File imgDirFile = new File(imgDir);
        if (!imgDirFile.exists()) {
           imgDirFile.mkdir();
        }
        File logDirFile = new File(logDir);
        if (!logDirFile.exists()) {
            logDirFile.mkdir();
        }
    }
}
