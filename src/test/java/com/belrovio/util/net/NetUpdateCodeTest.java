/*
 * Tests how the app's Retrofit callback handles two server codes. rsp_code 1 with rsp_version
 * should start one version check per server version. -1006 should open the update dialog and then
 * stop acting on other codes. A dispatcher answers each request by its path from the answers map
 * and records every path, so tests can count calls to versionCompare. tearDown clears the update
 * manager's forceUpdating flag by reflection, because the singleton keeps it after the
 * forced-update test.
 */
package com.belrovio.util.net;

import static org.junit.Assert.*;

import com.belrovio.entity.DHCC_ClipResultEntity;
import com.belrovio.manager.DHCC_SPManager;
import com.belrovio.manager.DHCC_UpdateManager;
import com.belrovio.manager.DHCC_UserManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;

/** Server codes 1 (update suggested) and -1006 (forced update) hand on to the app update check. */
@RunWith(RobolectricTestRunner.class)
public class NetUpdateCodeTest {
    private static final String CLIP = "/api/goods/clipResult";
    private static final String VERSION = "/api/index/versionCompare";
    private final MockWebServer server = new MockWebServer();
    /**
     * Answers are keyed by the exact request path, query string included, since the dispatcher
     * looks up getPath.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();
    private NetTestSupport.Screen activity;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // The dispatcher runs on the server's own thread, which is why the map and lists are
        // concurrent.
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setBody(answers.get(request.getPath()));
            }
        });
        server.start();
        NetTestSupport.useHost(server.url("/").toString());
        activity = Robolectric.buildActivity(NetTestSupport.Screen.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Field force = DHCC_UpdateManager.class.getDeclaredField("forceUpdating");
        force.setAccessible(true);
        force.set(DHCC_UpdateManager.getInstance(), false);
    }

    /**
     * Only onError is overridden, so results holds error codes and successes leave no trace.
     */
    private void clip(String answer) {
        answers.put(CLIP, answer);
        DHCC_NetManager.getInstance().getApiService().getClipResult("x", 0).enqueue(new DHCC_NewSimpleHttpCallback<DHCC_ClipResultEntity>(activity) {
            public void onError(int code, String msg) {
                results.add("error " + code);
            }
        });
    }

    /**
     * Counts exact matches only, so a path with a query string would not be counted.
     */
    private long count(String path) {
        return paths.stream().filter(path::equals).count();
    }

    @Test
    public void updateCodeChecksTheVersionOncePerServerVersion() throws Exception {
        answers.put(VERSION, "{\"rsp_code\":0,\"status\":0}");
        // Code 1 is expected to reach onError as error 1 and also to trigger one versionCompare
        // request.
        clip("{\"rsp_code\":1,\"rsp_version\":\"2.1.0\"}");
        NetTestSupport.waitFor(() -> count(VERSION) == 1);
        // The same rsp_version comes back. The test waits for both callbacks and then allows 300
        // ms for any late version request, still expecting exactly one.
        clip("{\"rsp_code\":1,\"rsp_version\":\"2.1.0\"}");
        NetTestSupport.waitFor(() -> results.size() == 2);
        Thread.sleep(300);
        assertEquals(1, count(VERSION));
        assertEquals("error 1", results.get(0));
    }

    @Test
    public void forceUpdateCodeShowsTheUpdateDialogAndStopsTheCall() throws Exception {
        answers.put(VERSION, "{\"rsp_code\":0,\"status\":1,\"force\":1,\"content\":\"新版本\",\"source_url\":\"http://localhost/a.apk\"}");
        // -1006 is expected to show the dialog without calling onError, so results stays empty.
        clip("{\"rsp_code\":-1006}");
        NetTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(results.isEmpty());
        // no server code is acted on during a forced update
        DHCC_SPManager.getInstance().putString(DHCC_UserManager.KEY_USER_INFO, "{\"token\":\"t1\"}");
        // During the forced update a 401 still reaches onError, but the stored token stays, so the
        // user remains logged in, unlike the 401 test in NetApiTest.
        clip("{\"rsp_code\":401}");
        NetTestSupport.waitFor(() -> results.size() == 1);
        assertEquals("error 401", results.get(0));
        assertTrue(DHCC_UserManager.getInstance().isLogin());
    }
}
