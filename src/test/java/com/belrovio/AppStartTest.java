/*
 * Starts the application under Robolectric and checks startup end to end. It asserts the singleton
 * instance, that initServices installs DHCC_CrashHandler as the default uncaught-exception
 * handler, and that the launch intent targets DHCC_OriginWebViewActivity. It then opens that
 * screen, checks that DHCC_ActivityManager reports it as the top activity and that its web view
 * holds the expected start page, and finally checks that a tapped link is handled by loading it in
 * the same web view.
 */
package com.belrovio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belrovio.act.DHCC_OriginWebViewActivity;
import com.belrovio.manager.DHCC_ActivityManager;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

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
        // Runs the tasks queued on the main looper so work posted during setup finishes before the
        // assertions read state.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, DHCC_ActivityManager.getInstance().getTopActivity());
        assertEquals("https://h5.sample-shop.example/h5/demo/index.html?xid=a03e07&page=15#/",
                ((DHCC_OriginWebViewActivity) activity).webView.getUrl());

        // a link tapped in the page opens its own address
        WebView webView = ((DHCC_OriginWebViewActivity) activity).webView;
        // Every method of the proxied request answers with the link's Uri, so the URL the handler
        // reads from it is the goods page.
        WebResourceRequest tap = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://h5.sample-shop.example/h5/demo/goods.html"));
        // True means the client handled the link itself; the next assertion checks that it loaded
        // the link in this same web view.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, tap));
        assertEquals("https://h5.sample-shop.example/h5/demo/goods.html", webView.getUrl());
    }
}
