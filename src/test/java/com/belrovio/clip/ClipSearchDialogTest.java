/*
 * Checks that text without goods leads to the search dialog. The helper copies text, waits for the
 * dialog, checks that it shows the text, and clicks search. It then expects the result page with
 * the text as keyWord and the clipboard flag set. One test gets its answer from StandInServer, the
 * other from a failing server.
 */
package com.belrovio.clip;

import static com.belrovio.clip.ClipTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.belrovio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipSearchDialogTest {
    @Rule
    public final ClipTestSupport support = new ClipTestSupport();

    private void assertSearchOpensResultPage(String text) throws Exception {
        setClip(text);
        support.start();
        Dialog dialog = waitForDialog(R.id.tv_search_content);
        assertEquals(text, text(dialog, R.id.tv_search_content));
        dialog.findViewById(R.id.tv_search_go).performClick();
        Intent page = waitForPage();
        assertTrue(page.getComponent().getClassName().endsWith("DHCC_CommoditySearchResultActivity"));
        assertEquals(text, page.getStringExtra("keyWord"));
        // The flag marks the search as coming from the clipboard; false is the default when the
        // extra is missing, so the assertion needs it to be set explicitly.
        assertTrue(page.getBooleanExtra("is_from_clipboard_copy", false));
    }

    @Test
    public void unknownTextOpensSearchDialogWhoseSearchOpensResults() throws Exception {
        support.useStandIn();
        assertSearchOpensResultPage("red shoes");
    }

    @Test
    public void serverErrorOpensSearchDialog() throws Exception {
        // No CLIP answer is registered here, so the dispatcher returns 500; the screen still falls
        // back to the search dialog.
        assertSearchOpensResultPage("green hat");
    }
}
