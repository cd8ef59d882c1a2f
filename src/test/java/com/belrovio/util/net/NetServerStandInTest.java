/*
 * Runs the app's Retrofit service against the server process that StandInServer launches from
 * stubs/server; all tests in the JVM share one process. Clip text must resolve to the goods it
 * names, and versionCompare must report an update that is forced for version 1.2.0. A goods lookup
 * must return a price for a known id and -1 for an unknown one. An uploaded error must be appended
 * to dhcc_error_log.txt in the server's folder.
 */
package com.belrovio.util.net;

import static org.junit.Assert.*;

import com.belrovio.entity.DHCC_AppUpdateBean;
import com.belrovio.entity.DHCC_ClipResultEntity;
import com.belrovio.entity.DHCC_TaoLiJinEntity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.nio.file.*;


/** The app against the server stand-in (stubs/server), run from a copy in a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class NetServerStandInTest {

    /**
     * Points the host at the server on every call; the first call also starts the server.
     */
    private DHCC_ApiService api() throws Exception {
        NetTestSupport.useHost(StandInServer.url());
        return DHCC_NetManager.getInstance().getApiService();
    }

    @Test
    public void clipTextFindsTheGoodsItNames() throws Exception {
        DHCC_ClipResultEntity found = (DHCC_ClipResultEntity) NetTestSupport.call(api().getClipResult("【淘宝】纯棉短袖T恤男夏季宽松 打开", 1));
        assertEquals("600012345", found.getGoodsinfo().getOrigin_id());
        assertEquals(1, found.getStatus());
    }

    @Test
    public void versionCompareComparesVersions() throws Exception {
        DHCC_AppUpdateBean update = (DHCC_AppUpdateBean) NetTestSupport.call(api().checkAppUpdate(""));
        // An empty version is expected to get status 1 with force 0.
        assertEquals("1 0", update.getStatus() + " " + update.getForce());
        assertEquals(1, ((DHCC_AppUpdateBean) NetTestSupport.call(api().checkAppUpdate("1.2.0"))).getForce());
    }

    @Test
    public void goodsInfoLooksUpById() throws Exception {
        assertEquals("64.00", ((DHCC_TaoLiJinEntity) NetTestSupport.call(api().getTaoLiJinGoodsInfo("600012345"))).getFinal_price());
        assertEquals("-1:商品不存在", NetTestSupport.call(api().getTaoLiJinGoodsInfo("1")));
    }

    @Test
    public void errorLogIsStored() throws Exception {
        // Called here only so that the host is set before the upload.
        api();
        DHCC_AppErrorUploadManager.uploadAppError("crash", "ISE", "", "/api/goods/clipResult", "", "at line 3", "1");
        Path log = StandInServer.dir().resolve("dhcc_error_log.txt");
        // The upload is not awaited, so the test polls until the log file exists and holds the
        // JSON field with the log text.
        NetTestSupport.waitFor(() -> Files.exists(log) && new String(Files.readAllBytes(log), "UTF-8").contains("\"log\":\"at line 3\""));
        assertTrue(new String(Files.readAllBytes(log), "UTF-8").contains("\"err_type\":\"crash\""));
    }
}
