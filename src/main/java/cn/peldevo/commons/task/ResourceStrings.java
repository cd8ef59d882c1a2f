package cn.peldevo.commons.task;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Holder of the hidden names and of the worker looper for callbacks. Hidden names are not decoded
 * in this build: decode gives null, so every call that needs one takes its own failure path.
 */
public class ResourceStrings {
    private static volatile ResourceStrings instance;
    private HandlerThread thread;

    private ResourceStrings() {
    }

    public static ResourceStrings getInstance() {
        if (instance == null) {
            synchronized (ResourceStrings.class) {
                if (instance == null) {
                    instance = new ResourceStrings();
                }
            }
        }
        return instance;
    }

    public static String decode(String encoded) {
        return null;
    }

    public synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("ResourceStrings");
            thread.start();
        }
        return thread.getLooper();
    }
}
