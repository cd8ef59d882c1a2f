/*
 * Calls DHCC_CbPageManager's page openers and checks the target class and extras of each started
 * Intent. setUp empties the activity stack, so routes start from the Application where nextStarted
 * and awaitStarted read them. setUp also points the host manager at a fresh MockWebServer, so
 * openers that ask the server first get queued replies. Openers that wait on a server answer are
 * read with awaitStarted, and the rest with nextStarted; tearDown shuts the server after each
 * test.
 */
package com.belrovio.manager;

import static com.belrovio.manager.RouterTestSupport.UI;
import static com.belrovio.manager.RouterTestSupport.awaitStarted;
import static com.belrovio.manager.RouterTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.entity.DHCC_CommodityShareEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Each page opener of DHCC_CbPageManager goes through DHCC_RouterManager and DRouter's route table
 * (RouterLoader) to the Intent of the route's class, with the opener's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterPageTest {
    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // With no top activity, starts go through the Application and carry
        // FLAG_ACTIVITY_NEW_TASK, as h5PagesCarryUrlAndTitle checks.
        DHCC_ActivityManager.getInstance().activities.clear();
        server = new MockWebServer();
        server.start();
        // Every server call the openers make goes to this test's server; server.url("/") gives its
        // base URL with a trailing slash.
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("TEST", server.url("/").toString()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Compares only the component's class name.
     */
    private static void assertTarget(String className, Intent intent) {
        assertEquals(className, intent.getComponent().getClassName());
    }

    @Test
    public void h5PagesCarryUrlAndTitle() {
        DHCC_CbPageManager.openH5Page(app, " https://127.0.0.1/page.html ", "Title");
        Intent h5 = nextStarted();
        assertTarget(UI + "webview.DHCC_ApiLinkH5Activity", h5);
        assertEquals("https://127.0.0.1/page.html", h5.getStringExtra("h5_url"));
        assertEquals("Title", h5.getStringExtra("h5_tittle"));
        assertTrue((h5.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DHCC_CbPageManager.openNotHookH5Page(app, "https://127.0.0.1/raw");
        Intent alibc = nextStarted();
        assertTarget(UI + "webview.DHCC_AlibcLinkH5Activity", alibc);
        assertEquals("https://127.0.0.1/raw", alibc.getStringExtra("h5_url"));
        assertTrue(alibc.getBooleanExtra("not_hook_url", false));

        DHCC_CbPageManager.openH5PageWithData("https://127.0.0.1/act?", "id=7");
        Intent withData = nextStarted();
        assertTarget(UI + "webview.DHCC_ApiLinkH5Activity", withData);
        assertEquals("https://127.0.0.1/act?id=7", withData.getStringExtra("h5_url"));
        assertEquals("{\"native_headershow\":0,\"statusBarAppearance\":1}", withData.getStringExtra("h5_ext_data"));
    }

    @Test
    public void integralPageUsesTheServersH5Host() throws Exception {
        // Queues the reply that the opener fetches. The integral URL built from it must contain
        // /integral/index.html?xid= and end with &from=''#.
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0,\"host\":\"http://localhost/h5\",\"xid\":\"x9\"}"));
        DHCC_CbPageManager.openIntegralPage(app);
        Intent intent = awaitStarted();
        assertTarget(UI + "webview.DHCC_ApiLinkH5Activity", intent);
        String url = intent.getStringExtra("h5_url");
        assertTrue(url, url.contains("/integral/index.html?xid="));
        assertTrue(url, url.endsWith("&from=''#"));
    }

    @Test
    public void goodsDetailPages() {
        DHCC_CommodityInfoBean goods = new DHCC_CommodityInfoBean();
        goods.setCommodityId("g100");
        // The id goes in twice: as commodity_id and inside the serialized bean under
        // commodity_info.
        DHCC_CbPageManager.openCommodityDetailsPage(goods);
        Intent detail = nextStarted();
        assertTarget(UI + "homePage.activity.DHCC_CommodityDetailsActivity", detail);
        assertEquals("g100", detail.getStringExtra("commodity_id"));
        assertEquals("g100", ((DHCC_CommodityInfoBean) detail.getSerializableExtra("commodity_info")).getCommodityId());

        DHCC_LiveGoodsTypeListEntity.GoodsInfoBean liveGoods = new DHCC_LiveGoodsTypeListEntity.GoodsInfoBean();
        // The fifth argument picks the page. 0 opens the live goods detail page with anchor, goods
        // id, from type and goods bean, while 1 opens the custom shop's page below.
        DHCC_CbPageManager.openLiveGoodsDetailsPage(app, "a1", "g200", 2, 0, liveGoods);
        Intent live = nextStarted();
        assertTarget(UI + "liveOrder.DHCC_LiveGoodsDetailsActivity", live);
        assertEquals("a1", live.getStringExtra("anchor_id"));
        assertEquals("g200", live.getStringExtra("goods_id"));
        assertEquals(2, live.getIntExtra("from_type", -1));
        assertTrue(live.getSerializableExtra("goods_info") instanceof DHCC_LiveGoodsTypeListEntity.GoodsInfoBean);

        // a custom shop's goods opens the custom shop's own detail page
        DHCC_CbPageManager.openLiveGoodsDetailsPage(app, "a1", "g300", 3, 1, liveGoods);
        Intent custom = nextStarted();
        assertTarget(UI + "customShop.activity.DHCC_CustomShopGoodsDetailsActivity", custom);
        assertEquals("g300", custom.getStringExtra("goods_id"));
        assertEquals(3, custom.getIntExtra("from_type", -1));
    }

    @Test
    public void searchPageCarriesKeywordAndTab() {
        // Only a keyword and a tab are given, yet the opener also sets is_from_clipboard_copy to
        // true.
        DHCC_CbPageManager.openCommoditySearchPage("earphone", 2);
        Intent intent = nextStarted();
        assertTarget(UI + "homePage.activity.DHCC_CommoditySearchResultActivity", intent);
        assertEquals("earphone", intent.getStringExtra("keyWord"));
        assertEquals(2, intent.getIntExtra("tab_index", -1));
        assertTrue(intent.getBooleanExtra("is_from_clipboard_copy", false));
    }

    @Test
    public void sharePageCarriesTheShareEntity() {
        DHCC_CommodityShareEntity share = new DHCC_CommodityShareEntity();
        DHCC_CbPageManager.openCommoditySharePage(app, share);
        Intent intent = nextStarted();
        assertTarget(UI + "homePage.activity.DHCC_CommodityShareActivity", intent);
        assertTrue(intent.getSerializableExtra("commodity_share_info") instanceof DHCC_CommodityShareEntity);
    }

    @Test
    public void livePagesAskTheServerWhetherTheUserIsAShop() throws Exception {
        // is_shop 1 in the reply becomes user_is_shop true, and takeRequest then shows that the
        // opener asked /api/user/isShop.
        server.enqueue(new MockResponse().setBody("{\"rsp_code\":0,\"is_shop\":1}"));
        DHCC_CbPageManager.openLiveGoodsSelectPage(app, 4);
        Intent select = awaitStarted();
        assertTarget(UI + "live.DHCC_LiveGoodsSelectActivity", select);
        assertEquals(4, select.getIntExtra("page_function", -1));
        assertTrue(select.getBooleanExtra("user_is_shop", false));
        assertEquals("/api/user/isShop", server.takeRequest().getPath());

        // This opener needs no server answer, so its start is read at once.
        DHCC_CbPageManager.openLivePersonHomePage("anchor1", "login1");
        Intent home = nextStarted();
        assertTarget(UI + "live.DHCC_LivePersonHomeActivity", home);
        assertEquals("anchor1", home.getStringExtra("anchor_user_id"));
        assertEquals("login1", home.getStringExtra("anchor_user_name"));
    }

    @Test
    public void routesStartFromTheTopActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With an activity on the stack, the route starts from that activity without the new-task
        // flag. Removing the activity right after the call leaves the stack empty again, while the
        // start stays recorded on the activity's shadow.
        DHCC_ActivityManager.getInstance().addActivity(activity);
        DHCC_CbPageManager.openCommoditySearchPage("k", 0);
        DHCC_ActivityManager.getInstance().removeActivity(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTarget(UI + "homePage.activity.DHCC_CommoditySearchResultActivity", intent);
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void bindPhonePageCarriesTheSourceType() {
        // The source type 3 travels as INTENT_SOURCE_TYPE.
        DHCC_CbPageManager.openBindPhonePage(3);
        Intent intent = nextStarted();
        assertTarget(UI + "mine.activity.DHCC_EditPhoneActivity", intent);
        assertEquals(3, intent.getIntExtra("INTENT_SOURCE_TYPE", -1));
    }

    @Test
    public void pddRulesOpenTheAgreementPage() {
        // The agreement page is told what to show through INTENT_TYPE, here pddRule.
        DHCC_CbPageManager.openPddRulePage();
        Intent intent = nextStarted();
        assertTarget(UI + "user.DHCC_UserAgreementActivity", intent);
        assertEquals("pddRule", intent.getStringExtra("INTENT_TYPE"));
    }
}
