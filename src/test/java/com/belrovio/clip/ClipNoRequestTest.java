/*
 * Lists the cases where the clipboard check must send nothing to the server: empty text, a
 * reward_code link, text already sent, a screen with clip display off, and the feature switched
 * off in stored config. Setup gives CLIP an answer with no goods, so any request that did get
 * through would still be answered.
 */
package com.belrovio.clip;

import static com.belrovio.clip.ClipTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrovio.R;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.manager.DHCC_SPManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClipNoRequestTest {
    @Rule
    public final ClipTestSupport support = new ClipTestSupport();

    @Before
    public void setUp() throws Exception {
        support.answers.put(CLIP, "{\"rsp_code\":0,\"status\":1}");
    }

    private void assertNothingSent() throws Exception {
        // takeRequest with a timeout returns null when nothing arrives within one second, which is
        // how "no request" is shown.
        assertNull(support.server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void emptyClipboardSendsNothing() throws Exception {
        setClip("");
        support.start();
        assertNothingSent();
    }

    @Test
    public void rewardLinkSendsNothing() throws Exception {
        setClip("https://h5.test/invite?reward_code=77");
        support.start();
        assertNothingSent();
    }

    @Test
    public void repeatedTextIsSentOnce() throws Exception {
        setClip("same words");
        support.start();
        // Waiting for the search dialog and taking the request makes sure the first text was fully
        // handled before the same text is copied again.
        waitForDialog(R.id.tv_search_content);
        support.server.takeRequest();
        setClip("same words");
        support.start();
        assertNothingSent();
        // Exactly one request was recorded in total, so the repeat was dropped on the screen side
        // rather than lost.
        assertEquals(1, support.server.getRequestCount());
    }

    @Test
    public void screenWithClipOffSendsNothing() throws Exception {
        setClip("quiet words");
        ClipTestActivity activity = support.start();
        assertEquals(CLIP, support.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Clip display is turned off on the live screen, then new text is copied and the screen is
        // paused and resumed, so a second read of the clipboard would have been possible.
        activity.setShowClip(false);
        setClip("other words");
        support.controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNothingSent();
        assertEquals(1, support.server.getRequestCount());
    }

    @Test
    public void configSwitchSendsNothingAndLeavesClipboard() throws Exception {
        DHCC_SPManager.getInstance().putBoolean(DHCC_AppConfigManager.KEY_CLIPBOARD_DISABLED, true);
        setClip("switched off");
        support.start();
        assertNothingSent();
        // With the config switch on, the clipboard keeps its text and no dialog of any kind is
        // created.
        assertEquals("switched off", clip());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
