/*
 * Holds push-related fields on one shared instance, created eagerly by the nested InstanceMaker
 * holder. Every lifecycle method here has an empty body, so calling init, startPush or any onPush
 * method has no effect.
 */
package com.belrovio.manager;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class DHCC_CbPushManager {
    public final static String EXTRAS_KEY = "push_extras";

    public final int appType = 1;//app类型

    public final int appVersion = 2;//app版本

    public final String platform = "Android";

    /**
     * Starts as an empty string rather than null.
     */
    public String registrationId = "";

    /**
     * Starts as an empty, mutable set, so tags can be added without a null check.
     */
    public Set<String> tags=new HashSet<>();

    public DHCC_CbPushManager() {

    }

    public static class InstanceMaker {
        /**
         * Created when InstanceMaker is first loaded, which happens on the first getInstance call.
         */
        public static DHCC_CbPushManager INSTANCE = new DHCC_CbPushManager();

        public static DHCC_CbPushManager getInstance() {
            return INSTANCE;
        }
    }

    public static DHCC_CbPushManager getInstance() {
        return DHCC_CbPushManager.InstanceMaker.getInstance();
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
