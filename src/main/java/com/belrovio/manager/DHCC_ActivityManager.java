/*
 * Process-wide registry of live activities in a copy-on-write list, kept in the order they were
 * added so the last entry is the top one. Each activity is added at most once, and lookups and
 * removals need no lock.
 */
package com.belrovio.manager;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DHCC_ActivityManager {
    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built instance
     * to other threads.
     */
    private static volatile DHCC_ActivityManager instance;
    /**
     * 当前存活的页面，按打开顺序排列（遍历时可安全地重建/关闭页面）
     */
    public final List<Activity> activities = new CopyOnWriteArrayList<>();

    private DHCC_ActivityManager() {
    }

    public static DHCC_ActivityManager getInstance() {
        if (instance == null) {
            synchronized (DHCC_ActivityManager.class) {
                if (instance == null) {
                    instance = new DHCC_ActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        int size = activities.size();
        // The last added counts as the top; an empty list gives null, so callers must check.
        return size == 0 ? null : activities.get(size - 1);
    }
}
