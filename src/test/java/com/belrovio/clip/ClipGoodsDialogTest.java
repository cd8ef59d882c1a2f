/*
 * Checks the goods dialog that opens when the clipboard answer carries goods with source 0. Shared
 * answers are set before each test. openGoodsDialog copies text, starts the screen, waits for the
 * dialog and checks that the request went to CLIP with the text. The tests then click the detail,
 * coupon, buy and convert buttons and check which page opens, whether the dialog stays open and
 * what is left on the clipboard.
 */
package com.belrovio.clip;

import static com.belrovio.clip.ClipTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belrovio.R;
import com.belrovio.manager.DHCC_SPManager;
import com.belrovio.manager.DHCC_UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipGoodsDialogTest {
    @Rule
    public final ClipTestSupport support = new ClipTestSupport();

    @Before
    public void setUp() throws Exception {
        // The BEIAN answer has no beian_info, so coupon clicks are not turned into a filing
        // notice; H5HOST supplies the host and xid that convert builds its address from.
        support.answers.put(CLIP, goodsAnswer(0, "g100", "Blue Cup"));
        support.answers.put(BEIAN, "{\"rsp_code\":0}");
        support.answers.put(H5HOST, "{\"rsp_code\":0,\"host\":\"https://h5.test/shop\",\"xid\":\"x9\"}");
    }

    private Dialog openGoodsDialog(String text) throws Exception {
        setClip(text);
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_goods_title);
        // The dialog already shows, so the request is already recorded and takeRequest returns it
        // at once; it is the first request of the test, hence the CLIP path.
        RecordedRequest request = support.server.takeRequest();
        assertEquals(CLIP, request.getPath());
        assertTrue(request.getBody().readUtf8().contains("content=" + text));
        return dialog;
    }

    @Test
    public void goodsTextOpensGoodsDialogWithTitleAndPrices() throws Exception {
        Dialog dialog = openGoodsDialog("cupA");
        assertEquals("Blue Cup", text(dialog, R.id.tv_goods_title));
        // goodsAnswer gives coupon_price 19.9 and origin_price 29.9, so the real price label shows
        // the coupon price and the original price label shows origin_price, each prefixed with ¥;
        // quan_price 10 fills the coupon label.
        assertEquals("¥19.9", text(dialog, R.id.tv_goods_real_price));
        assertEquals("¥29.9", text(dialog, R.id.tv_goods_original_price));
        assertEquals("领10元券", text(dialog, R.id.tv_goods_coupon));
        // Once the text is recognised and the dialog opens, the clipboard is emptied.
        assertEquals("", clip());
    }

    @Test
    public void detailButtonOpensDetailPageAndKeepsDialog() throws Exception {
        Dialog dialog = openGoodsDialog("cupB");
        dialog.findViewById(R.id.tv_goods_detail).performClick();
        Intent page = waitForPage();
        assertTrue(page.getComponent().getClassName().endsWith("DHCC_CommodityDetailsActivity"));
        assertEquals("g100", page.getStringExtra("commodity_id"));
        // Opening the detail page does not close the dialog, unlike the coupon, buy and convert
        // buttons.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void fromTheStandInTheImageShowsAndCouponAndBuyOpenTheCouponLink() throws Exception {
        // useStandIn points the host at StandInServer, so the answers map is not used and the
        // goods, price and image come from StandInServer instead.
        support.useStandIn();
        setClip("不锈钢保温杯大容量");
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_goods_title);
        ImageView pic = dialog.findViewById(R.id.iv_goods_pic);
        waitFor(() -> pic.getDrawable() instanceof BitmapDrawable);
        // the served image of this goods is plain blue
        int colour = ((BitmapDrawable) pic.getDrawable()).getBitmap().getPixel(0, 0);
        // NATIVE graphics mode lets the served image decode into a real bitmap, so a pixel can be
        // read; a strong blue and weak red show that the served picture was drawn.
        assertTrue(Color.blue(colour) > 200 && Color.red(colour) < 60);
        dialog.findViewById(R.id.tv_goods_coupon).performClick();
        Intent page = waitForPage();
        assertTrue(page.getStringExtra("h5_url").endsWith("/h5/coupon.html?id=600067890"));
        assertFalse(dialog.isShowing());

        // A second round with other text for the same goods id reaches the same coupon address
        // through the buy button.
        setClip("【淘宝】600067890");
        support.start();
        dialog = waitForDialog(R.id.tv_goods_title);
        dialog.findViewById(R.id.tv_goods_buy).performClick();
        assertTrue(waitForPage().getStringExtra("h5_url").endsWith("/h5/coupon.html?id=600067890"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void convertNeedsLoginThenCopiesTextAndOpensH5Page() throws Exception {
        Dialog dialog = openGoodsDialog("cupE");
        dialog.findViewById(R.id.tv_goods_convert).performClick();
        // Without a stored user token, convert sends the user to the login page and leaves the
        // dialog open.
        assertTrue(waitForPage().getComponent().getClassName().endsWith("DHCC_LoginActivity"));
        assertTrue(dialog.isShowing());

        // Storing user info with a token makes the second click count as logged in.
        DHCC_SPManager.getInstance().putString(DHCC_UserManager.KEY_USER_INFO, "{\"token\":\"tk\"}");
        dialog.findViewById(R.id.tv_goods_convert).performClick();
        Intent page = waitForPage();
        assertEquals("https://h5.test/shop/index.html?xid=x9#/", page.getStringExtra("h5_url"));
        assertEquals("一键转链", page.getStringExtra("h5_tittle"));
        // The clipboard was emptied when the dialog opened; convert puts the original text back on
        // it.
        assertEquals("cupE", clip());
        assertFalse(dialog.isShowing());
    }
}
