/*
 * Process-wide handler for uncaught exceptions. init stores the current default handler and
 * installs this one. On a crash, it builds the message and stack trace, uploads them, and then
 * passes the exception on to the stored handler so normal crash handling still runs. The single
 * instance lives in a nested holder class.
 */
package com.belrovio;

import android.content.Context;

import com.belrovio.util.net.DHCC_AppErrorUploadManager;

public class DHCC_CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;
    public static Context appContext;
    public int maxStackDepth = 288;

    public static class InstanceFactory {
        /**
         * Created when InstanceFactory is first used, which happens through getInstance.
         */
        public static DHCC_CrashHandler instance = new DHCC_CrashHandler();
    }

    public static DHCC_CrashHandler getInstance() {
        return InstanceFactory.instance;
    }

    /**
     * Null input returns false and uploads nothing. A null message gives a text that starts with
     * "null". Only the top exception's frames are added, not those of its causes.
     */
    public final boolean handleException(Throwable e) {
        if (null == e) {
            return false;
        }

        StackTraceElement[] stackTrace = e.getStackTrace();
        StringBuilder msg = new StringBuilder().append(e.getMessage() + "\n");

        for (StackTraceElement element : stackTrace) {
            msg.append(element.toString() + "\n");
        }
        uploadError("", "", "", msg.toString());
        return true;
    }


    public void init(Context context) {

        appContext = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler must be stored before this one replaces it, because
        // uncaughtException chains to it.
        Thread.setDefaultUncaughtExceptionHandler(this);
        CommonWQPluginUtil.mark();
    }


    public final void uploadError(String shopId, String mobile, String cid, String msg) {
        DHCC_AppErrorUploadManager.uploadAppError(shopId, mobile, cid, "", "", msg, "");
        CommonWQPluginUtil.mark();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        // Chaining after the upload keeps the default crash behaviour; without a stored handler,
        // only the upload happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }

    }

}
