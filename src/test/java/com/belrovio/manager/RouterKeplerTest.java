/*
 * Calls openKeplerWebViewPage with a local URL and checks, through awaitStarted, the H5 page
 * Intent it starts and that Intent's extras.
 */
package com.belrovio.manager;

import static com.belrovio.manager.RouterTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Without the JD app on the device, a JD link falls back to the (not hooked) H5 page.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterKeplerTest {

    @Test
    public void jdLinkFallsBackToTheH5Page() throws Exception {
        // An empty activity stack makes the route start from the Application, which is where
        // awaitStarted looks.
        DHCC_ActivityManager.getInstance().activities.clear();
        String url = "https://localhost/jd/item/1.html";
        DHCC_CbPageManager.openKeplerWebViewPage(RuntimeEnvironment.getApplication(), url);
        // Polls instead of reading once, because the start may come only after queued work on the
        // main looper.
        Intent intent = awaitStarted();
        assertEquals(RouterTestSupport.UI + "webview.DHCC_AlibcLinkH5Activity", intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("h5_url"));
        assertTrue(intent.getBooleanExtra("not_hook_url", false));
    }
}
