/*
 * Static entry points for loading and showing splash, native, express, reward-video and
 * full-screen-video ads, with outcomes meant to be reported through the listener arguments. The
 * public static app-id, init, loading and showing flags are shared by all callers. Every method
 * body is empty, so a call returns without loading anything or invoking its listener.
 */
package com.galderel.moduleksad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.ad.listener.DHCC_AdSplashAdListener;
import com.belrovio.ad.listener.DHCC_OnAdPlayListener;
import com.belrovio.entity.ad.DHCC_KuaishouAdIdEntity;

public class DHCC_KuaishouAdManager {
    public static String appId = "";
    public static boolean hasInit = false;

    public static void init(DHCC_KuaishouAdIdEntity model) {

    }

    public static boolean isLoading = false;
    public static boolean isShowing = false;

    public static void showAd(Context context, boolean isPreload, final ViewGroup container, final KsAdWrapper splashAd) {

    }

    public static void release() {

    }

    public static void loadNativeAd(Context context, final ViewGroup container, final DHCC_KuaishouNativeLoadListener listener) {

    }

    public static void loadNativeExpressAd(Context context, final ViewGroup bannerLayout, final DHCC_KuaishouNativeLoadListener listener) {

    }

    public static void showSplashAd(Activity activity, final ViewGroup container, final TextView skipView, DHCC_AdSplashAdListener listener) {

    }

    public static void loadRewardVideo(Activity activity, DHCC_OnAdPlayListener listener) {

    }

    public static void loadFullScreenVideo(Context context, DHCC_OnAdPlayListener listener) {

    }
}
