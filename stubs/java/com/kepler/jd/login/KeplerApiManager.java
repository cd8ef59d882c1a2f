/*
 * Stand-in for the JD Kepler SDK (not served), a sign-in/e-commerce service that is not rebuilt:
 * openAppWebViewPage checks on the device whether the JD app is installed. When it is, the link is
 * handed to that app; when it is not, the status "no JD app" is reported so that the caller opens
 * the link as an H5 page.
 */
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final String JD_APP_PACKAGE = "com.jingdong.app.mall";
    private static final int STATUS_NO_JD_APP = 3;
    private static final int STATUS_OPENED_IN_APP = 5;

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            try {
                context.getPackageManager().getPackageInfo(JD_APP_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                action.onStatus(STATUS_NO_JD_APP, url);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(JD_APP_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            action.onStatus(STATUS_OPENED_IN_APP, url);
        }
    }
}
