package com.belrovio.manager;

/**
 * 长辈模式开关
 */
public class DHCC_ElderManager {
    public static final String KEY_NAME = "KEY_ELDER";

    public static boolean isElder(){
        return DHCC_SPManager.getInstance().getBoolean(KEY_NAME,false);
    }

    public static void setElder(boolean mode){
        DHCC_SPManager.getInstance().putBoolean(KEY_NAME,mode);
    }
}
