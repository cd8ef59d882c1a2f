package com.belrovio.manager;

import android.text.TextUtils;

/**
 * Reward (invite) links the app shares itself: the clipboard recognition leaves them alone.
 */
public class DHCC_ReWardManager {
    /**
     * The parameter that the app's reward links carry.
     */
    public static final String REWARD_LINK_PARAM = "reward_code=";

    public static boolean isRewardLink(String text) {
        return !TextUtils.isEmpty(text) && text.contains(REWARD_LINK_PARAM);
    }
}
