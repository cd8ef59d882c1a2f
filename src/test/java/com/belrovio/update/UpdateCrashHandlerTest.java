/*
 * Robolectric tests showing that the crash handler installed by init uploads a report for an
 * uncaught exception and hands the exception on to the default handler it replaced. Each test
 * queues one success response. crash calls init, calls the resulting default handler directly,
 * waits up to 10 seconds for the upload and parses its form body so fields can be read by name.
 * The JVM-wide default handler is saved when the test instance is made and restored in tearDown,
 * since init replaces it.
 */
package com.belrovio.update;

import static org.junit.Assert.*;

import android.os.Build;
import android.util.Base64;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.DHCC_CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UpdateCrashHandlerTest {

    private MockWebServer server;
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        server = UpdateTestSupport.startServer();
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0}"));
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(original);
        server.shutdown();
    }

    private HttpUrl crash(Throwable e) throws Exception {
        // init runs after each test has set its own default handler, so that handler is the one
        // the crash handler hands on to.
        DHCC_CrashHandler.getInstance().init(DHCC_BaseApplication.getInstance());
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/error/addAppErrorLog", request.getPath());
        // The body is form-encoded like a query string, so a placeholder base URL lets HttpUrl
        // decode the fields.
        return HttpUrl.get("http://form/?" + request.getBody().readUtf8());
    }

    private static String log(HttpUrl fields) {
        // The log field holds Base64 text of the message and stack trace.
        return new String(Base64.decode(fields.queryParameter("log"), Base64.DEFAULT));
    }

    @Test
    public void uncaughtExceptionIsUploadedWithDeviceAndAppFieldsThenHandedOn() throws Exception {
        List<Throwable> handed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.add(e));
        RuntimeException boom = new RuntimeException("boom");

        HttpUrl fields = crash(boom);

        // The earlier handler receives the same exception object that was thrown.
        assertSame(boom, handed.get(0));
        assertEquals("com.belrovio", fields.queryParameter("package_name"));
        assertEquals(Build.MODEL, fields.queryParameter("phone_model"));
        assertEquals(Build.VERSION.RELEASE, fields.queryParameter("os_version"));
        assertFalse(fields.queryParameter("uuid").isEmpty());
        // The log begins with the message and a newline, and its stack trace names this test
        // class, where the exception was made.
        assertTrue(log(fields).startsWith("boom\n"));
        assertTrue(log(fields).contains(getClass().getName()));
    }

    @Test
    public void withoutAnEarlierHandlerTheExceptionIsStillUploaded() throws Exception {
        // With no earlier handler there is nothing to hand on to, but the upload must still
        // happen.
        Thread.setDefaultUncaughtExceptionHandler(null);

        assertTrue(log(crash(new IllegalStateException("no handler"))).startsWith("no handler\n"));
    }
}
