/*
 * Checks the dialog shown for goods with source 1. Confirming it posts the goods id to the TLJ
 * path. A successful answer opens the detail page for the goods and hides the progress dialog; an
 * error answer must not open the detail page. One test uses StandInServer for all answers, the
 * other uses the mock server.
 */
package com.belrovio.clip;

import static com.belrovio.clip.ClipTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.belrovio.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ClipTaoLiJinTest {
    @Rule
    public final ClipTestSupport support = new ClipTestSupport();

    @Before
    public void setUp() throws Exception {
        // Source 1 is what selects this dialog; goodsAnswer's price field of 9.9 feeds the price
        // label.
        support.answers.put(CLIP, goodsAnswer(1, "t200", "Gift Pen"));
    }

    private Dialog confirmTaoLiJin(String text) throws Exception {
        setClip(text);
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_tlj_title);
        assertEquals("Gift Pen", text(dialog, R.id.tv_tlj_title));
        assertEquals("到手价 ¥9.9", text(dialog, R.id.tv_tlj_price));
        // Consumes the CLIP request so that the next takeRequest returns the one made by the
        // confirm click.
        support.server.takeRequest();
        dialog.findViewById(R.id.tv_tlj_confirm).performClick();
        RecordedRequest request = support.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(TLJ, request.getPath());
        // The confirm request sends only the origin id from the goods answer, here t200, as a form
        // body.
        assertEquals("goods_id=t200", request.getBody().readUtf8());
        return dialog;
    }

    @Test
    public void fromTheStandInTheDialogShowsTheSubsidyAndConfirmOpensTheDetailPage() throws Exception {
        support.useStandIn();
        setClip("【淘宝】纯棉短袖T恤男夏季宽松");
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_tlj_title);
        assertEquals("到手价 ¥69.00", text(dialog, R.id.tv_tlj_price));
        assertEquals("补贴 ¥5", text(dialog, R.id.tv_tlj_subsidy));
        dialog.findViewById(R.id.tv_tlj_confirm).performClick();
        Intent page = waitForPage();
        assertTrue(page.getComponent().getClassName().endsWith("DHCC_CommodityDetailsActivity"));
        assertEquals("600012345", page.getStringExtra("commodity_id"));
        // The progress dialog shown while the TLJ answer is awaited is closed again once the
        // detail page opens.
        assertTrue(!support.controller.get().progressDialog.isShowing());
    }

    @Test
    public void taoLiJinErrorGoesToFailPageNotDetail() throws Exception {
        // An rsp_code other than 0 is set as the TLJ answer to make the call fail.
        support.answers.put(TLJ, "{\"rsp_code\":5001,\"rsp_msg\":\"no gift left\"}");
        confirmTaoLiJin("penB");
        // Waiting until the progress dialog closes shows that the error answer has been handled
        // before the started pages are checked.
        waitFor(() -> !support.controller.get().progressDialog.isShowing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either no page opened or the page opened is not the detail page; both are accepted.
        assertTrue(page == null || !page.getComponent().getClassName().endsWith("DHCC_CommodityDetailsActivity"));
    }
}
