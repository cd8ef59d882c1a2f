package com.belrovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belrovio.act.DHCC_OriginWebViewActivity;
import com.belrovio.manager.DHCC_ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherScreenOpens() {
        DHCC_BaseApplication app = (DHCC_BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DHCC_BaseApplication.getInstance());
        app.initServices();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof DHCC_CrashHandler);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DHCC_OriginWebViewActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(DHCC_OriginWebViewActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, DHCC_ActivityManager.getInstance().getTopActivity());
        assertEquals("https://h5.sample-shop.example/h5/demo/index.html?xid=a03e07&page=15#/",
                ((DHCC_OriginWebViewActivity) activity).webView.getUrl());
    }
}
