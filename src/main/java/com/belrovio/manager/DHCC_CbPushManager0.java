package com.belrovio.manager;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class DHCC_CbPushManager0 {
    public final static String EXTRAS_KEY = "push_extras";

    public final int appType = 1;//app类型

    public final int appVersion = 2;//app版本

    public final String platform = "Android";

    public String registrationId = "";

    public Set<String> tags=new HashSet<>();

    public DHCC_CbPushManager0() {

    }

    public static class InstanceMaker {
        public static DHCC_CbPushManager0 INSTANCE = new DHCC_CbPushManager0();

        public static DHCC_CbPushManager0 getInstance() {
            return INSTANCE;
        }
    }

    public static DHCC_CbPushManager0 getInstance() {
        return DHCC_CbPushManager0.InstanceMaker.getInstance();
    }

    public void init(Context context) {

    }

    public void startPush(Context context) {

    }

    public final void onPushStart(Context context) {

    }

    public final void onPushStop(Context context) {

    }

    public void onPushReceive(Context context) {

    }
}
