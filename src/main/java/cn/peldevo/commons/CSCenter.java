package cn.peldevo.commons;

/**
 * Consent and collection settings of the device-info helpers. Phone-state data is not collected
 * unless enabled; the network type is then the stored value (-1: unknown).
 */
public class CSCenter {
    private static volatile CSCenter instance;

    private boolean phoneStateDataEnable = false;
    private int networkType = -1;

    private CSCenter() {
    }

    public static CSCenter getInstance() {
        if (instance == null) {
            synchronized (CSCenter.class) {
                if (instance == null) {
                    instance = new CSCenter();
                }
            }
        }
        return instance;
    }

    public boolean isPhoneStateDataEnable() {
        return phoneStateDataEnable;
    }

    public int getNetworkType() {
        return networkType;
    }
}
