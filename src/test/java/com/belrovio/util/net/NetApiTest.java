/*
 * Runs the app's Retrofit API service against a MockWebServer that is registered as the host
 * before each test. A form request must arrive with its token and an MD5 sign header, and JSON
 * must come back as an entity. Nonzero rsp_code values and HTTP or connection failures must reach
 * onError as code:message, and a 401 must log the user out. A debuggable app must also broadcast
 * each call to the API overlay. The clip helper queues an optional answer and stores the
 * callback's outcome in a shared field.
 */
package com.belrovio.util.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.belrovio.debugView.DHCC_ApiDataUtils;
import com.belrovio.entity.DHCC_ClipResultEntity;
import com.belrovio.manager.DHCC_SPManager;
import com.belrovio.manager.DHCC_UserManager;
import com.belrovio.model.net.factory.DHCC_AesUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

/** The Retrofit path: signed headers, entity, rsp_code, 401, the debug overlay, the error upload rule. */
@RunWith(RobolectricTestRunner.class)
public class NetApiTest {
    private static final String CLIP = "/api/goods/clipResult";
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds either the parsed entity or a "code:msg" string, as NetTestSupport.call returns; each
     * clip call overwrites it.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        server.start();
        NetTestSupport.useHost(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A null answer queues nothing, so the call gets whatever was queued earlier or, once the
     * server is shut down, no reply at all.
     */
    private void clip(String text, String answer) throws Exception {
        if (answer != null) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        result = NetTestSupport.call(DHCC_NetManager.getInstance().getApiService().getClipResult(text, 1));
    }

    @Test
    public void signedRequestReachesServerAndJsonComesBackAsEntity() throws Exception {
        DHCC_SPManager.getInstance().putString(DHCC_UserManager.KEY_USER_INFO, "{\"token\":\"tk1\"}");
        clip("T恤", "{\"rsp_code\":0,\"status\":1,\"goodsinfo\":{\"origin_id\":\"600012345\"}}");
        DHCC_ClipResultEntity entity = (DHCC_ClipResultEntity) result;
        assertEquals(1, entity.getStatus());
        assertEquals("600012345", entity.getGoodsinfo().getOrigin_id());
        RecordedRequest r = server.takeRequest();
        assertEquals(CLIP, r.getPath());
        // The body is the URL-encoded form: the non-ASCII content goes as percent-encoded UTF-8
        // bytes, followed by predict.
        assertEquals("content=T%E6%81%A4&predict=1", r.getBody().readUtf8());
        assertEquals("tk1", r.getHeader("token"));
        // The expected sign is rebuilt from the headers the server received, joined in this order:
        // the two configured keys, the path in lowercase, time, device, version, token and custom.
        // It is then hashed with MD5, so any change in that order or case makes it differ.
        String signed = "YOUR_CLOUD_ID" + "YOUR_APP_KEY" + "/api/goods/clipresult" + r.getHeader("time")
                + r.getHeader("device") + r.getHeader("version") + "tk1" + r.getHeader("custom");
        assertEquals(DHCC_AesUtils.md5(signed), r.getHeader("sign"));
    }

    @Test
    public void errorCodesAndServerDownReachOnError() throws Exception {
        clip("x", "{\"rsp_code\":5001,\"rsp_msg\":\"无效口令\"}");
        assertEquals("5001:无效口令", result);
        // A 502 with no JSON body is expected to report its HTTP status as the code.
        server.enqueue(new MockResponse().setResponseCode(502));
        clip("x", null);
        assertTrue(((String) result).startsWith("502:"));
        // With the server shut down the connection is refused, and the test expects the code -2
        // for that case.
        server.shutdown();
        clip("x", null);
        assertTrue(((String) result).startsWith("-2:"));
    }

    @Test
    public void unauthorizedLogsTheUserOut() throws Exception {
        DHCC_SPManager.getInstance().putString(DHCC_UserManager.KEY_USER_INFO, "{\"token\":\"tk1\"}");
        assertTrue(DHCC_UserManager.getInstance().isLogin());
        clip("x", "{\"rsp_code\":401,\"rsp_msg\":\"请先登录\"}");
        assertEquals("401:请先登录", result);
        assertFalse(DHCC_UserManager.getInstance().isLogin());
    }

    @Test
    public void debuggableAppHandsEachCallToTheApiOverlay() throws Exception {
        clip("abc", "{\"rsp_code\":0}");
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        // FLAG_DEBUGGABLE is set on the live application info; the call before it shows that no
        // broadcast is sent without the flag.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        clip("abc", "{\"rsp_code\":0}");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(DHCC_ApiDataUtils.ACTION, sent.get(0).getAction());
        // The full URL and the form parameters travel in two separate extras.
        assertEquals(server.url(CLIP) + " content=abc&predict=1", sent.get(0).getStringExtra(DHCC_ApiDataUtils.extraUrl)
                + " " + sent.get(0).getStringExtra(DHCC_ApiDataUtils.extraParams));
    }

    @Test
    public void errorOfTheErrorUploadItselfIsNotUploaded() throws Exception {
        // The URL passed here is the error-upload endpoint itself, and no request may reach the
        // server within 500 ms, so an error about that endpoint is not reported again.
        DHCC_AppErrorUploadManager.uploadAppError("http", "", "", "http://localhost/api/error/addAppErrorLog", "", "x", "1");
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
