/*
 * Prepares Robolectric tests of the app update flow by making the app's network and storage look
 * like a device's. startServer starts a MockWebServer and registers its root address as the
 * RELEASE host. deviceStorage adds an external volume and points the update managers' static
 * download folders at this test's storage. waitFor polls a condition while running tasks posted to
 * the main looper.
 */
package com.belrovio.update;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.manager.DHCC_HostManager;
import com.belrovio.manager.appupdate.DHCC_AppDownLoadManager;
import com.belrovio.manager.appupdate.DHCC_AppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Shared steps: the server stand-in as API host, device-like storage, bounded waits for OkHttp callbacks.
 */
final class UpdateTestSupport {

    private UpdateTestSupport() {
    }

    static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("RELEASE", server.url("/").toString()));
        return server;
    }

    /**
     * A mounted volume and the app's external files under the storage root, as on a device; statics that outlive
     * Robolectric's per-test folders are pointed at this test's.
     */
    static void deviceStorage() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // Climbs three parent levels from the app's external files folder, and that folder becomes
        // the external storage root; addExternalDir runs first so a volume is present when the
        // folder is asked for.
        File root = app.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ((java.util.Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // The FileProvider cache above is emptied so it can be rebuilt for this test's folders.
        // Each manager keeps its download folder in a static field, which is overwritten here by
        // reflection: the update manager gets the path manager's media folder, and the download
        // manager gets its apk folder.
        field(DHCC_AppUpdateManager.class, "downloadDir").set(null, DHCC_FilePathManager.getInstance().getExternalMediaDir());
        field(DHCC_AppDownLoadManager.class, "downloadDir").set(null, DHCC_FilePathManager.getInstance().getApkDir());
    }

    /**
     * Finds a declared field, private ones included, and makes it accessible; a wrong name throws
     * NoSuchFieldException, which ends the test.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Polls about every 20 ms for up to 10 seconds. Each round first runs the tasks queued on the
     * main looper, so callbacks posted there are seen before the check. The condition is checked
     * before the deadline in each round, so a condition that turns true in the last round still
     * passes.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
