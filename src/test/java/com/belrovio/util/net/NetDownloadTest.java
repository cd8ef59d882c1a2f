/*
 * Tests DHCC_NetManager.downloadFile against a one-shot MockWebServer. The download helper records
 * each progress, failure and completion callback as a string, and waits until a completion or
 * failure is seen. A 50000-byte random body must be written byte for byte, with a last progress
 * entry of 50000/50000. A 404 must fail and leave no file.
 */
package com.belrovio.util.net;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.mockwebserver.*;
import okio.Buffer;

/** DHCC_NetManager.downloadFile writes the file and reports its progress. */
@RunWith(RobolectricTestRunner.class)
public class NetDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Callbacks add entries on OkHttp threads while the test thread reads them, hence the
     * copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void download(MockResponse answer, String dir) throws Exception {
        // The server is never started by hand, because MockWebServer starts itself the first time
        // url is called.
        MockWebServer server = new MockWebServer();
        server.enqueue(answer);
        DHCC_NetManager.getInstance().downloadFile(server.url("/app.apk").toString(), "wq.apk", dir,
                new DHCC_NetManager.NewReqProgressCallBack() {
                    public void onProgress(Call call, long total, long downloaded) {
                        events.add(downloaded + "/" + total);
                    }

                    public void onFailure(Call call, IOException e) {
                        events.add("failed " + e.getMessage());
                    }

                    public void onResponse(Call call, Response response) {
                        events.add("done");
                    }
                });
        // The wait ends at the first done or failed entry; progress entries alone do not end it.
        NetTestSupport.waitFor(() -> events.contains("done") || events.toString().contains("failed"));
        server.shutdown();
    }

    @Test
    public void downloadWritesTheFileWithProgress() throws Exception {
        byte[] apk = new byte[50000];
        // A fixed seed gives the same bytes on every run.
        new Random(1).nextBytes(apk);
        String dir = new File(tmp.getRoot(), "apk").getPath();
        download(new MockResponse().setBody(new Buffer().write(apk)), dir);
        assertEquals("done", events.get(events.size() - 1));
        // Progress is written as downloaded/total, so the entry just before done must cover the
        // whole body.
        assertEquals("50000/50000", events.get(events.size() - 2));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "wq.apk").toPath()));
    }

    @Test
    public void httpErrorFailsTheDownload() throws Exception {
        download(new MockResponse().setResponseCode(404), tmp.getRoot().getPath());
        // The whole list must be a single failure whose message is HTTP 404, with no progress or
        // done entry.
        assertEquals("[failed HTTP 404]", events.toString());
        assertFalse(new File(tmp.getRoot(), "wq.apk").exists());
    }
}
