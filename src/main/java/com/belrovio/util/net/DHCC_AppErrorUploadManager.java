/*
 * Sends a client error report to the server's error-log endpoint. It attaches the device model, OS
 * version, network type, package name, a device id and fixed app and code version strings, and
 * Base64-encodes the log text. The call is queued without blocking, and its reply goes to a simple
 * callback bound to the application.
 */
package com.belrovio.util.net;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.util.DHCC_Base64Utils;
import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_AppErrorUploadManager {

    /**
     * Passes empty strings for every field except the log text, so the endpoint check below never
     * skips these reports.
     */
    public static void uploadError(String logText) {
        DHCC_AppErrorUploadManager.uploadAppError("", "", "", "", "", logText, "");
    }

    public static void uploadAppError(String errType, String errThrowable, String content, String url,
                                      String xRequestParam, String logText, String uploadType) {
        // url must not be null, since contains is called on it directly; the skip stops the
        // error-log request itself from producing another report.
        if (url.contains("/api/error/addAppErrorLog")) {//记录日志接口本身不需要记录日志
            return;
        }

        String phoneModel = DHCC_CommonUtils.getPhoneModel();
        String phoneOsVersion = DHCC_CommonUtils.getOsVersion();
        String networkConnectedType = DHCC_CommonUtils.getNetworkType();
        String packageName = DHCC_CommonUtils.getAppPackageName(DHCC_BaseApplication.getInstance());

        String uuid = DHCC_CommonUtils.getUuid(DHCC_BaseApplication.getInstance());

        String appVersion = "2.0.0";
        String codeVersion = "v4.2.5.20250911";

        // The arguments are positional, so their order must match the service method's parameters
        // exactly; the Base64 encoding applies only to logText.
        DHCC_NetManager.getInstance().getApiService().addAppErrorLog(
                errType,
                errThrowable,
                content,
                packageName,

                appVersion,
                codeVersion,
                phoneModel,
                networkConnectedType,
                false + "",
                uuid,
                "",
                "android",
                phoneOsVersion,
                "",
                "",

                url,
                xRequestParam,

                DHCC_Base64Utils.encode(logText),
                uploadType
        ).enqueue(new DHCC_NewSimpleHttpCallback<>(
                DHCC_BaseApplication.getInstance()
        ));
    }
}
