/*
 * Shows toasts from any thread by posting to the main looper when the caller is on another thread.
 */
package com.belrovio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class DHCC_ToastUtils {

    public static void showToast(Context context, String msg) {
        showWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg) {
        showWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 可在任意线程调用，吐司总在主线程显示
     */
    public static void showWithDuration(final Context context, final String msg, final int duration) {
        // A null context or an empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context is used so the toast holds no activity. Off the main thread,
            // a new Handler on the main looper posts the same call.
            Toast.makeText(context.getApplicationContext(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, duration).show();
                }
            });
        }
    }
}
