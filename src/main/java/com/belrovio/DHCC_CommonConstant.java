/*
 * Global static fields shared across the app. They hold mutable session, user and device values,
 * plus fixed storage keys and limits. The mutable fields start as empty strings or false, and any
 * class can overwrite them with no synchronisation. clipboardText is the handoff between the
 * clipboard read in DHCC_BaseActivity and its initClip check.
 */
package com.belrovio;

public class DHCC_CommonConstant {


    public static String userToken = "";

    /**
     * 路由服务
     */
    public static final String ROUTER_SERVICE_PATH = "/app/routerservice";
    /**
     * Written in readClipboardOnStart and set back to "" by initClip just before its network
     * request.
     */
    public static String clipboardText = "";
    public final static boolean ENABLE_LOG = false;
    public final static boolean ENABLE_TEST = false;
    public final static boolean ENABLE_CRASH_REPORT = false;

    public static final int PAGE_SIZE = 20;

    public static final int RETRY_COUNT = 3;

    public static final int MAX_TAB_COUNT = 3;


    public static final String SPLASH_AD_ENTITY = "SplashADEntity";
    public static final String USER_SERVICE_KEY = "USER_SERVICE";
    public static final String USER_PERMISSION_KEY = "USER_PERMISSION";


    public static final int CLIP_TIMEOUT_SECONDS = 30;
    public static final int CLIP_MAX_LENGTH = 36;
    public static final int CLIP_MIN_LENGTH = 6;


    public static final String SECTOR_CATEGORY_KEY = "sector_category";

    /**
     * These user fields are plain static strings, so an empty string means no value has been set.
     */
    public static String userId = "";
    public static String userName = "";
    public static String userAvatar = "";
    public static String userPhone = "";
    public static boolean isVip = false;

    public static String deviceId = "";

    /**
     * 用户已同意隐私协议 / 允许上报设备信息
     */
    public static boolean privacyAgreed = false;
    /**
     * Mutable and false by default, like privacyAgreed above.
     */
    public static boolean deviceInfoEnabled = false;
    public static String channel = "";
    public static String imei = "";
    public static String utdid = "";
    public static String oaid = "";
    public static String rawDeviceId = "";
    public static String primaryDeviceId = "";
    public static String backupDeviceId = "";

    public static final String SEARCH_TB_IMG_KEY = "KEY_SEARCH_TB_IMG";
    public static final String PERSONAL_RECOMMEND_SWITCH_KEY = "KEY_PERSONAL_RECOMMEND_SWITCH";
    public static boolean isFirstLaunch = false;
    public static boolean isNightMode = false;
    public static final String PERSON_JOIN_CROPS_KEY = "KEY_PERSON_JOIN_CROPS";

    public static String REWARD_AD_NO_TIP_KEY = "GOODS_DETAIL_REWARD_AD_DIALOG_NO_TIP";

    public static final String SEARCH_TB_TIP_KEY = "KEY_SEARCH_TB_TIP";

}
