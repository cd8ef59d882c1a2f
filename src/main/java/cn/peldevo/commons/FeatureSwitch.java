package cn.peldevo.commons;

/**
 * Privacy gates of the device-info helpers. All are off: other apps' packages are not queried,
 * system services are not looked up by name and location updates are not requested.
 */
public class FeatureSwitch {
    private static boolean packageQueryEnabled = false;
    private static boolean serviceLookupEnabled = false;
    private static boolean locationUpdateEnabled = false;

    public static boolean isPackageQueryEnabled() {
        return packageQueryEnabled;
    }

    public static boolean isServiceLookupEnabled() {
        return serviceLookupEnabled;
    }

    public static boolean isLocationUpdateEnabled() {
        return locationUpdateEnabled;
    }
}
