/*
 * Robolectric tests for the update manager: the version check, store link detection, the update
 * dialog for forced and optional updates, downloading with install permission handling, and
 * failure reporting. Each test gets its own MockWebServer, while the manager is a singleton shared
 * across tests. Network answers arrive off the test thread, so each step is awaited with waitFor.
 * check runs checkUpdate, waits until either callback stores its text, verifies the request path
 * and returns that text.
 */
package com.belrovio.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.manager.DHCC_HostManager;
import com.belrovio.manager.appupdate.DHCC_AppUpdateManager;
import com.belrovio.util.net.StandInServer;
import com.belrovio.widget.DHCC_AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppUpdateTest {

    private MockWebServer server;
    private Activity activity;
    private DHCC_AppUpdateManager manager;

    @Before
    public void setUp() throws Exception {
        UpdateTestSupport.deviceStorage();
        server = UpdateTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = DHCC_AppUpdateManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String check() throws Exception {
        // A one-element array lets the anonymous listener hand its result out, since captured
        // locals must be effectively final.
        String[] answer = new String[1];
        manager.checkUpdate(activity, new DHCC_AppUpdateManager.OnAppUpdateListener() {
            @Override
            public void onUpdateAvailable(String version) {
                answer[0] = version;
            }

            @Override
            public void onNoUpdate(String version) {
                answer[0] = version;
            }
        });
        UpdateTestSupport.waitFor(() -> answer[0] != null);
        assertEquals("/api/index/versionCompare", server.takeRequest().getPath());
        return answer[0];
    }

    @Test
    public void checkUpdateAnswersByTheServersVersionStatus() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0,\"status\":1}"));
        // Status 1 gives the new-version text, while status 0 and an HTTP 500 both give the
        // no-update text.
        assertEquals("有新版本", check());
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0,\"status\":0}"));
        assertEquals("暂无更新", check());
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("暂无更新", check());
    }

    @Test
    public void isAppStoreUrlTellsStoreLinks() {
        // A store page link counts as a store URL, and a direct APK address does not.
        assertTrue(manager.isAppStoreUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.belrovio"));
        assertFalse(manager.isAppStoreUrl("http://127.0.0.1/wq.apk"));
    }

    private DHCC_AppUpdateDialog showDialog(int force, String updateType) throws Exception {
        // Builds a version answer with the given force flag and update type, whose source_url
        // points at this server's wq.apk.
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0,\"status\":1,\"force\":" + force
                + ",\"content\":\"修复问题\",\"update_type\":\"" + updateType + "\",\"source_url\":\"" + server.url("/wq.apk") + "\"}"));
        // The download callback passes the URL and type straight back to downloadUpdate.
        manager.checkAndDownloadUpdate(activity, (downUrl, type) -> manager.downloadUpdate(downUrl, type));
        UpdateTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DHCC_AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (DHCC_AppUpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateFromTheStandInDownloadsTheServedApkAndInstallsOnceInstallingIsAllowed() throws Exception {
        // Sets the release host to StandInServer's URL, so the version answer and the APK come
        // from there.
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("RELEASE", StandInServer.url()));
        // With installs not allowed, the flow must pass through the unknown-sources settings
        // screen.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        manager.checkAndDownloadUpdate(activity, (downUrl, type) -> manager.downloadUpdate(downUrl, type));
        UpdateTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DHCC_AppUpdateDialog);
        DHCC_AppUpdateDialog dialog = (DHCC_AppUpdateDialog) ShadowDialog.getLatestDialog();
        // the app (2.0.0) is older than the newest version but not than the oldest still allowed
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());

        dialog.executeButton.performClick();
        // After the download the manager asks, in an alert dialog, to allow installing.
        UpdateTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("100%,开始安装", dialog.executeButton.getText().toString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "server", "files", "download", "app.apk")),
                Files.readAllBytes(new File(DHCC_FilePathManager.getInstance().getExternalMediaDir(), "wq.apk").toPath()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request code used to open settings is the one passed back to onActivityResult below.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // the settings screen answers with RESULT_CANCELED even when the user allowed installing
        manager.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED);
        // The install starts because the manager checks the install permission again instead of
        // relying on the result code.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.belrovio.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void forcedUpdateOfTypeTwoOpensTheUrlOutside() throws Exception {
        DHCC_AppUpdateDialog dialog = showDialog(1, "2");
        // Force 1 hides cancel and makes the dialog not cancelable.
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.executeButton.performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.url("/wq.apk").toString(), open.getDataString());
        // Only the version check reached the server, so type 2 opens the URL elsewhere and
        // downloads nothing here.
        assertEquals(1, server.getRequestCount());

        // no app for the link: the user is told
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.executeButton.performClick();
        assertEquals("打开下载链接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadClosesTheDialogAndTellsTheError() throws Exception {
        DHCC_AppUpdateDialog dialog = showDialog(0, "1");
        // Type 1 downloads in-app, so this 404 answers the APK request.
        server.enqueue(new MockResponse().setResponseCode(404));

        dialog.executeButton.performClick();
        UpdateTestSupport.waitFor(() -> !dialog.isShowing() && ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the HTTP status as "HTTP 404", and no install is started.
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
