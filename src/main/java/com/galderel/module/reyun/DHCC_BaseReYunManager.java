/*
 * Static analytics entry points. Each page helper passes a fixed page label and a duration to
 * trackPage, and each numbered event helper calls trackEvent with a null parameter map. The core
 * tracking methods have empty bodies, getStartTime always returns 0, and getCurrentTime returns
 * the wall-clock time in epoch milliseconds.
 */
package com.galderel.module.reyun;

import android.app.Application;

import java.util.Map;

public class DHCC_BaseReYunManager {
    public static void initSdk(Application application, boolean isDebug, String debugAppId, String format, String appId) {

    }

    public static void init() {

    }


    public static void setAccount(String accountId) {

    }

    public static void trackPageStart(String pageId) {

    }

    public static void trackPageEnd(String pageId) {

    }

    public static long getStartTime() {
        return 0L;
    }

    /**
     * System-clock reading, so two calls subtracted give elapsed milliseconds; for example, 5000
     * and then 8200 give 3200.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static void trackDuration(long duration) {

    }

    public static void trackValue(String eventName, float value) {

    }

    public static void trackEvent(String eventName, Map<String, Object> eventParams) {

    }

    public static void trackPage(String pageName, long duration) {

    }

    public static void trackHomePage(long duration) {
        trackPage("首页", duration);
    }

    public static void trackProductDetailPage(long duration) {
        trackPage("商品详情页", duration);
    }

    public static void trackSignPage(long duration) {
        trackPage("签到页", duration);
    }

    public static void trackUpgradePage(long duration) {
        trackPage("升级页", duration);
    }

    public static void trackEvent2() {
        trackEvent("event_2", null);
    }

    public static void trackEvent3() {
        trackEvent("event_3", null);
    }

    public static void trackEvent4() {
        trackEvent("event_4", null);
    }

}
