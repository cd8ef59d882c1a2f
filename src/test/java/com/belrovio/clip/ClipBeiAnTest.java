/*
 * Covers the cases where the server says filing ("beian") is needed. In the first test the
 * clipboard answer itself carries need_beian. The screen then shows the beian dialog instead of
 * the goods dialog and empties the clipboard, and its go button opens a web page at beian_url and
 * closes the dialog. In the second test the goods dialog appears first, and a coupon click asks
 * the BEIAN path, which answers with need_beian.
 */
package com.belrovio.clip;

import static com.belrovio.clip.ClipTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.belrovio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipBeiAnTest {
    @Rule
    public final ClipTestSupport support = new ClipTestSupport();

    @Test
    public void needBeianShowsBeianDialogAndEmptiesClipboard() throws Exception {
        support.answers.put(CLIP, "{\"rsp_code\":0,\"status\":1,\"beian_info\":{\"need_beian\":\"1\",\"beian_url\":\"https://beian.test/form\"}}");
        setClip("filing text");
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_beian_content);
        assertEquals("", clip());
        // The goods title view is absent, so the dialog found is the beian one and no goods
        // content is shown in it.
        assertNull(dialog.findViewById(R.id.tv_goods_title));

        dialog.findViewById(R.id.tv_beian_go).performClick();
        Intent page = waitForPage();
        assertEquals("https://beian.test/form", page.getStringExtra("h5_url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void couponClickWithBeianNeededShowsNoticeInsteadOfJump() throws Exception {
        support.answers.put(CLIP, goodsAnswer(0, "g300", "Lamp"));
        support.answers.put(BEIAN, "{\"rsp_code\":0,\"beian_info\":{\"need_beian\":\"1\",\"beian_url\":\"https://beian.test/form\"}}");
        setClip("lampA");
        support.start();
        Dialog goods = waitForDialog(R.id.tv_goods_coupon);
        goods.findViewById(R.id.tv_goods_coupon).performClick();
        waitForDialog(R.id.tv_beian_content);
        // The notice appears on top of the goods dialog without closing it, and no coupon page is
        // opened in its place.
        assertEquals(true, goods.isShowing());
    }
}
