package com.belrovio.manager;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Page statistics: the time spent on each page, from onPageStart to onPageEnd, written to the log.
 */
public class DHCC_StatisticsManager {
    private static final String TAG = "DHCC_Statistics";
    private static final Map<String, Long> pageStartTimes = new HashMap<>();

    public static void onPageStart(Context context, String pageName) {
        pageStartTimes.put(pageName, SystemClock.elapsedRealtime());
    }

    public static void onPageEnd(Context context, String pageName) {
        Long start = pageStartTimes.remove(pageName);
        if (start != null) {
            Log.i(TAG, pageName + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
