package com.belrovio.util.log;

/**
 * A lazily created single instance whose log and flush bodies are empty, so calling them has no
 * effect.
 */
public class DHCC_XxLogUtils {
    public static DHCC_XxLogUtils instance;
    public static DHCC_XxLogUtils getInstance() {
        if (instance == null) {
            instance = new DHCC_XxLogUtils();
        }
        return instance;
    }

    public void log(String tag, String log) {
    }

    public void flush() {
    }
}
