/*
 * A JUnit rule that runs a MockWebServer for the clipboard tests and points the app's host at it.
 * before() answers each request from the answers map by path, starts the server, and clears the
 * clipboard state kept from earlier tests. after() shuts the server down. Tests fill answers, copy
 * text with setClip, call start, and then use the waitFor helpers to poll for dialogs, started
 * pages or other conditions while the main looper and the network thread move on.
 */
package com.belrovio.clip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrovio.DHCC_CommonConstant;
import com.belrovio.manager.DHCC_HostManager;
import com.belrovio.util.DHCC_ClipBoardUtil;
import com.belrovio.util.net.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ClipTestSupport extends ExternalResource {
    /**
     * Request paths the app is expected to call; tests use them as keys in answers and to check
     * recorded requests.
     */
    public static final String CLIP = "/api/goods/clipResult";
    public static final String TLJ = "/api/taolijin/goodsInfo";
    public static final String BEIAN = "/api/user/checkBeian";
    public static final String H5HOST = "/api/index/h5Host";

    /**
     * Maps a request path to a JSON body; any path without an entry is answered with 500.
     */
    public final Map<String, String> answers = new HashMap<>();
    public final MockWebServer server = new MockWebServer();
    public ActivityController<ClipTestActivity> controller;

    @Override
    protected void before() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // server.url("/") gives the server's root address, so app requests land on the dispatcher.
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("TEST", server.url("/").toString()));
        // Clears the shared clipboard text and passes an empty string to the repeat check, so text
        // from an earlier test in the same process does not count as already seen.
        DHCC_CommonConstant.clipboardText = "";
        DHCC_ClipBoardUtil.isRepeated("");
    }

    /** Points the app at the server stand-in (stubs/server) instead of the mock server. */
    public void useStandIn() throws Exception {
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("TEST", StandInServer.url()));
    }

    @Override
    protected void after() {
        // Errors during shutdown are ignored so that they do not hide a test's own failure.
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setClip(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", text));
    }

    public static String clip() {
        return DHCC_ClipBoardUtil.getText(app());
    }

    public ClipTestActivity start() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work posted during that, such as the clipboard read. Each call replaces controller
        // with a new screen, and the earlier screen is not destroyed.
        controller = Robolectric.buildActivity(ClipTestActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Polls for at most 5000 ms of real time. Each round advances the main looper by 100 ms and
     * then calls the condition; a result that is non-null and not Boolean.FALSE is returned.
     * Otherwise the loop sleeps 20 ms so that the server and network threads can move on. On
     * timeout it throws AssertionError, and exceptions from the condition pass straight through.
     */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static Dialog waitForDialog(final int viewId) throws Exception {
        return waitFor(() -> {
            // The latest dialog counts only if it is showing and contains viewId, which tells the
            // goods, beian, search and TLJ dialogs apart.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
        });
    }

    public static Intent waitForPage() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started page is
        // returned by only one call.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    public static String text(Dialog dialog, int id) {
        // Fails with ClassCastException if the view is not a TextView, and with
        // NullPointerException if the id is not in the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String goodsAnswer(int source, String originId, String title) {
        return "{\"rsp_code\":0,\"status\":1,\"goods_source\":" + source + ",\"shear_plate_goods_style\":1,"
                + "\"goodsinfo\":{\"origin_id\":\"" + originId + "\",\"title\":\"" + title + "\",\"price\":\"9.9\","
                + "\"coupon_price\":\"19.9\",\"origin_price\":\"29.9\",\"quan_price\":\"10\",\"subsidy_price\":\"3\","
                + "\"quan_link\":\"https://coupon.test/q?id=" + originId + "\",\"type\":1}}";
    }
}
