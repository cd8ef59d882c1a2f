package cn.peldevo.tools.utils;

import android.text.TextUtils;

/**
 * Decides which service and provider names may be looked up: an empty name is refused.
 */
public class NameFilter {
    private static volatile NameFilter instance;

    private NameFilter() {
    }

    public static NameFilter getInstance() {
        if (instance == null) {
            synchronized (NameFilter.class) {
                if (instance == null) {
                    instance = new NameFilter();
                }
            }
        }
        return instance;
    }

    public boolean isAllowed(String name) {
        return !TextUtils.isEmpty(name);
    }
}
