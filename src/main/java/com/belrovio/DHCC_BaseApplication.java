/*
 * Sets up process-wide state when the app starts. It stores the static instance, starts the base
 * library, creates the file directories and flushes the log. Then it compares the process name
 * from /proc with the package name. Only the main process runs initServices; any other process, or
 * one whose name can't be read, gets its own WebView data directory suffix on Android P and later,
 * since WebView there won't share a data directory between processes. The static block registers
 * SmartRefreshLayout defaults when the class loads, before onCreate.
 */
package com.belrovio;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.manager.DHCC_RouterManager;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_LogUtils;
import com.belrovio.util.log.DHCC_XxLogUtils;
import com.belrovio.widget.refresh.DHCC_ShipRefreshFooter;
import com.belrovio.widget.refresh.DHCC_ShipRefreshHeader;
import com.galderel.baselib.HjyUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.BufferedReader;
import java.io.FileReader;

public class DHCC_BaseApplication extends Application {
    /**
     * Assigned at the start of onCreate; until then getInstance returns null.
     */
    public static DHCC_BaseApplication instance;
    /**
     * Stays true in every process except the main one, where initServices replaces it with the
     * app's debuggable flag.
     */
    public boolean debug = true;

    public static DHCC_BaseApplication getInstance() {
        return instance;
    }

    /**
     * /proc/<pid>/cmdline holds NUL-separated arguments. For example "app:remote\0" becomes
     * "app:remote" after the NULs are turned into spaces and the result is trimmed. Any failure,
     * including an empty file where readLine returns null, is caught and yields null.
     */
    public static String getProcessNameByPid(int pid) {
        try (
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            return reader.readLine().replace('\0', ' ').trim();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library init, so code called from here can already use getInstance.
        instance = this;

        HjyUnit.init(this);
        DHCC_FilePathManager.getInstance().initDirs();
        DHCC_XxLogUtils.getInstance().flush();

        int pid = android.os.Process.myPid();
        String processName = getProcessNameByPid(pid);
        // A null process name skips the main-process branch and is treated as a secondary process.
        if (processName != null) {
            if (processName.equalsIgnoreCase(getPackageName())) {
                initServices();
                return;
            }
        }
        //非主进程为WebView设置单独的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null name goes through string concatenation and produces the suffix "nullwq".
            String processStr = processName + "wq";
            WebView.setDataDirectorySuffix(processStr);
        }
    }

    /**
     * The debug flag is computed before logging is configured. The crash handler receives the
     * static instance, so onCreate must have assigned it first.
     */
    public void initServices() {
        debug = DHCC_CommonUtils.isDebuggable(this);
        DHCC_LogUtils.setDebug(debug);
        DHCC_CrashHandler.getInstance().init(instance);
        DHCC_RouterManager.init();
    }

    public boolean isDebug() {
        return debug;
    }




    //静态代码块在类第一次加载时执行，早于onCreate()
    static {
        //设置全局的初始化配置
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Every SmartRefreshLayout gets a 100 ms rebound, a 50 dp footer, auto load-more,
                // and a red primary colour with a white accent.
                layout.setReboundDuration(100);
                layout.setFooterHeight(50);
                layout.autoLoadMore();
                layout.setEnableHeaderTranslationContent(true);
                layout.setEnableAutoLoadMore(true);
                layout.setDisableContentWhenLoading(false);
                layout.setEnableOverScrollDrag(false);
                layout.setPrimaryColorsId(R.color.text_red, android.R.color.white);
            }
        });
        //设置全局的Header构造器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Every SmartRefreshLayout without its own header gets this app-specific header.
                return new DHCC_ShipRefreshHeader(context);
            }
        });
        //设置全局的Footer构造器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Likewise, every SmartRefreshLayout without its own footer gets this app-specific
                // footer.
                return new DHCC_ShipRefreshFooter(context);
            }
        });
    }
}
