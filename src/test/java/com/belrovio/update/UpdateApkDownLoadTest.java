/*
 * Robolectric tests for the download dialog that fetches an APK from a MockWebServer and then
 * starts its install. setUp prepares storage and the server through UpdateTestSupport, launches a
 * minimal activity and allows package installs, so the flow goes straight to the install intent.
 * start queues the response, opens the dialog through the manager's singleton and checks the shown
 * fields. The download runs off the test thread, so results are awaited with waitFor.
 */
package com.belrovio.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.manager.appupdate.DHCC_AppDownLoadManager;
import com.belrovio.widget.DHCC_AppDownLoadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkDownLoadTest {

    /**
     * Gives the base activity a layout id of 0 and empty hooks so it can be launched with no
     * content.
     */
    public static class ScreenActivity extends DHCC_BaseAbActivity {
        @Override public int getLayoutId() { return 0; }
        @Override public void initView() { }
        @Override public void initData() { }
    }

    private MockWebServer server;
    private ScreenActivity activity;

    @Before
    public void setUp() throws Exception {
        UpdateTestSupport.deviceStorage();
        server = UpdateTestSupport.startServer();
        activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DHCC_AppDownLoadDialog start(MockResponse apk) throws Exception {
        server.enqueue(apk);
        DHCC_AppDownLoadManager.getInstance().showDownloadDialog(true, activity, server.url("/other.apk").toString(), "好物", "下载说明");
        DHCC_AppDownLoadDialog dialog = (DHCC_AppDownLoadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("好物", dialog.appNameView.getText().toString());
        // the caller's message reaches the dialog as its second argument, the icon's address
        assertEquals(View.VISIBLE, dialog.appIcon.getVisibility());
        return dialog;
    }

    @Test
    public void downloadShowsProgressThenInstallsTheApk() throws Exception {
        // 30000 zero bytes are enough for progress to be reported and reach 100%.
        DHCC_AppDownLoadDialog dialog = start(new MockResponse().setBody(new Buffer().write(new byte[30000])));

        // Starting the install activity is the last step, so once it appears the progress and
        // dismissal can be checked.
        UpdateTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("下载中100%", dialog.progressText.getText().toString());
        assertTrue(!dialog.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The APK is saved under app/apk/downLoad.apk whatever file name the URL ends in.
        assertTrue(install.getData().getPath().endsWith("/app/apk/downLoad.apk"));
    }

    @Test
    public void closingTheDialogCancelsTheDownload() throws Exception {
        DHCC_AppDownLoadDialog dialog = start(new MockResponse().setBody(new Buffer().write(new byte[400000]))
                .throttleBody(8192, 100, TimeUnit.MILLISECONDS));
        UpdateTestSupport.waitFor(() -> dialog.progressText.getText().toString().matches("下载中[5-9]\\d%"));

        // Closing mid-transfer cancels the download, shows the cancelled toast and never starts
        // the install.
        dialog.closeView.performClick();
        UpdateTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("下载已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // closed before the first bytes arrive: the next download is cancelled as well
        ShadowToast.reset();
        // Headers are delayed 500 ms, so the close lands before the response starts.
        start(new MockResponse().setBody("apk").setHeadersDelay(500, TimeUnit.MILLISECONDS)).closeView.performClick();
        UpdateTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载已取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
