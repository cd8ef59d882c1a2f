/*
 * Helpers for the debug overlay: two senders broadcast one API call's URL, parameters, result and
 * optional error under ACTION, and start/stop methods control DHCC_ApiDataService, whose receiver
 * reads the same extra keys.
 */
package com.belrovio.debugView;

import android.content.Context;
import android.content.Intent;

/**
 * <pre>
 *     desc   : 调试悬浮窗辅助操作类
 * </pre>
 */
public class DHCC_ApiDataUtils {
    /**
     * The action MyReceiver filters on; senders and receiver must use the same value.
     */
    public static final String ACTION = "com.sampleshop.app.ApiDataService";

    public static String extraUrl = "api_url";
    public static String extraParams = "api_params";
    public static String extraResultJson = "api_result_json";
    public static String extraError = "api_error";

    /**
     * No error extra is set, so the receiver reads null and the error line stays hidden.
     */
    public static void sendApiData(Context context, String api_url, String params, String resultJson){
        Intent sendIntent = new Intent();
        sendIntent.putExtra(extraUrl, api_url);
        sendIntent.putExtra(extraParams, params);
        sendIntent.putExtra(extraResultJson, resultJson);
        sendIntent.setAction(ACTION);
        // Limits delivery to this app's own package.
        sendIntent.setPackage(context.getPackageName());
        context.sendBroadcast(sendIntent);
    }

    public static void sendApiDataWithError(Context context, String api_url, String params, String resultJson, String errorInfo){
        Intent sendIntent = new Intent();
        sendIntent.putExtra(extraUrl, api_url);
        sendIntent.putExtra(extraParams, params);
        sendIntent.putExtra(extraResultJson, resultJson);
        sendIntent.putExtra(extraError, errorInfo);
        sendIntent.setAction(ACTION);
        sendIntent.setPackage(context.getPackageName());
        context.sendBroadcast(sendIntent);
    }

    /**
     * Stops any running instance first, so a second call does not build a second overlay on a
     * running service.
     */
    public static void startApiDataService(Context context){
        stopApiDataService(context);
        Intent intent = new Intent(context, DHCC_ApiDataService.class);
        context.startService(intent);
    }

    public static void stopApiDataService(Context context){
        Intent intent = new Intent(context, DHCC_ApiDataService.class);
        context.stopService(intent);
    }
}
