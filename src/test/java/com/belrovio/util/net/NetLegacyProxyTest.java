/*
 * Tests the older request proxy path. For each request the helper queues one JSON answer and
 * builds an activity on the app's base screen. It then sends a GET or POST with goods_id 6001
 * through DHCC_HttpRequestProxy and waits until a callback event or a toast appears. Successful
 * answers are expected to call onSuccessCode before onData. Error codes should show rsp_msg as a
 * toast without any callback. Code -40000 should show its message and, after its wait in seconds,
 * open the page named in jump_config.
 */
package com.belrovio.util.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.entity.DHCC_TaoLiJinEntity;
import com.belrovio.model.net.DHCC_HttpRequestParams.RequestType;
import com.belrovio.model.net.DHCC_HttpRequestProxy;
import com.belrovio.model.net.callback.DHCC_SimpleHttpCallback;
import com.belrovio.model.net.factory.DHCC_RequestParamsFactory;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.*;

/** The legacy request proxy on DHCC_OkBaseHttpImpl: GET, POST, error code, WAIT_ROUTE. */
@RunWith(RobolectricTestRunner.class)
public class NetLegacyProxyTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * takeRequest blocks until the request reaches the server, so the returned record is the one
     * just sent; the wait after it covers callbacks and toasts posted to the main looper.
     */
    private RecordedRequest request(RequestType type, String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        // Each request gets a new activity that has been set up, which is handed to the callback's
        // constructor.
        NetTestSupport.Screen activity = Robolectric.buildActivity(NetTestSupport.Screen.class).setup().get();
        // The parameters are copied into a HashMap, so the factory receives a mutable map rather
        // than the immutable singleton.
        DHCC_HttpRequestProxy.request(() -> DHCC_RequestParamsFactory.createSimpleRequestParams(server.url("/api/tlj").toString(),
                type, new HashMap<>(Collections.singletonMap("goods_id", "6001")), false), new DHCC_SimpleHttpCallback<DHCC_TaoLiJinEntity>(activity) {
            public void onData(DHCC_TaoLiJinEntity entity) {
                events.add("data " + entity.getGoods_title());
            }

            public void onSuccessCode(int code, DHCC_TaoLiJinEntity entity) {
                events.add("code " + code);
            }
        });
        RecordedRequest request = server.takeRequest();
        NetTestSupport.waitFor(() -> !events.isEmpty() || ShadowToast.getLatestToast() != null);
        return request;
    }

    @Test
    public void getSendsTheQueryWithSignedHeaders() throws Exception {
        RecordedRequest r = request(RequestType.GET, "{\"rsp_code\":0,\"goods_title\":\"T恤\"}");
        // The order of events shows that onSuccessCode with code 0 runs before onData.
        assertEquals("[code 0, data T恤]", events.toString());
        assertEquals("GET /api/tlj?goods_id=6001", r.getMethod() + " " + r.getPath());
        // 32 characters matches the length of a hexadecimal MD5 digest.
        assertEquals(32, r.getHeader("sign").length());
        // a GET without query parameters keeps its address
        assertEquals(server.url("/api/tlj").toString(), DHCC_RequestParamsFactory.createSimpleRequestParams(
                server.url("/api/tlj").toString(), RequestType.GET, null, false).getUrl());
    }

    @Test
    public void postSendsTheForm() throws Exception {
        RecordedRequest r = request(RequestType.POST, "{\"rsp_code\":0,\"goods_title\":\"杯子\"}");
        assertEquals("[code 0, data 杯子]", events.toString());
        assertEquals("POST goods_id=6001", r.getMethod() + " " + r.getBody().readUtf8());
    }

    @Test
    public void errorCodeIsShownAndNotDelivered() throws Exception {
        request(RequestType.POST, "{\"rsp_code\":-1,\"rsp_msg\":\"商品不存在\"}");
        // The message reaches the user only as a toast, and the events list stays empty.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", events.toString());
    }

    @Test
    public void waitRouteOpensTheNamedPageAfterItsWait() throws Exception {
        ((DHCC_BaseApplication) RuntimeEnvironment.getApplication()).initServices();
        // The application's services are started just before this request, since only this test
        // opens a route; the wait of 2 is matched by the two-second idle below.
        request(RequestType.POST, "{\"rsp_code\":-40000,\"rsp_msg\":\"即将跳转\",\"jump_config\":{\"page\":\"H5Page\",\"wait\":2}}");
        assertEquals("即将跳转", ShadowToast.getTextOfLatestToast());
        // Nothing may be started before the wait has run out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Moving the main looper's clock forward two seconds runs the delayed page opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The page name H5Page is expected to open the API link web view activity.
        assertEquals("com.dhwaquan.ui.webview.DHCC_ApiLinkH5Activity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[]", events.toString());
    }
}
