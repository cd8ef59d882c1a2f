/*
 * Robolectric tests for the elder mode switch screen, a notice screen, the lazy loading of a tab
 * fragment and the registration of an ad screen with the activity manager. The manager's list of
 * live activities is reached through its singleton and is emptied before each test. answer taps
 * the elder mode button, idles the main looper so the confirm dialog is in place, presses one
 * dialog button and idles again, so mode change, recreation of other screens and text resizing
 * have run before any assertion. sp converts scaled pixels with the activity's display metrics,
 * matching getTextSize, which returns pixels.
 */
package com.belrovio.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.belrovio.DHCC_DefaultTabFragment;
import com.belrovio.DHCC_NoSupportActivity;
import com.belrovio.act.DHCC_ElderModeActivity;
import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.manager.DHCC_ActivityManager;
import com.belrovio.manager.DHCC_ElderManager;
import com.galderel.moduleksad.ui.DHCC_KsSubAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    @Before
    public void setUp() {
        // Without this, activities from earlier tests would stay in the list and distort the
        // contains and getTopActivity checks.
        DHCC_ActivityManager.getInstance().activities.clear();
    }

    private static void answer(DHCC_ElderModeActivity activity, int button) {
        activity.elderModeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestAlertDialog returns the dialog opened by the tap, and the chosen button's click
        // runs its handler.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float sp(Activity activity, float value) {
        // The expected sizes pass through the same metrics as the view's own, so a tolerance of
        // 0.01 pixel is enough.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void elderConfirmFlipsModeRecreatesOtherScreensAndResizesOwnTexts() {
        // The other screen is built first so it is already in the manager's list when the mode is
        // switched.
        DHCC_NoSupportActivity other = Robolectric.buildActivity(DHCC_NoSupportActivity.class).setup().get();
        DHCC_ElderModeActivity activity = Robolectric.buildActivity(DHCC_ElderModeActivity.class).setup().get();
        assertEquals("切换到长辈版", activity.elderModeButton.getText().toString());
        // cancel changes nothing
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(DHCC_ElderManager.isElder());
        assertTrue(DHCC_ActivityManager.getInstance().activities.contains(other));

        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(DHCC_ElderManager.isElder());
        assertEquals("回标准版", activity.elderModeButton.getText().toString());
        assertEquals(sp(activity, 27f), activity.contentText.getTextSize(), 0.01f);
        assertEquals(sp(activity, 30f), activity.titleText.getTextSize(), 0.01f);
        Activity recreated = DHCC_ActivityManager.getInstance().getTopActivity();
        assertTrue(recreated instanceof DHCC_NoSupportActivity);
        assertNotSame(other, recreated);
        assertEquals(DHCC_BaseAbActivity.ELDER_FONT_SCALE, recreated.getResources().getConfiguration().fontScale, 0f);

        // a second confirm goes back to the standard mode
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(DHCC_ElderManager.isElder());
        assertEquals("切换到长辈版", activity.elderModeButton.getText().toString());
        assertEquals(sp(activity, 18f), activity.contentText.getTextSize(), 0.01f);
    }

    @Test
    public void elderModeSurvivesRestart() throws Exception {
        ActivityController<DHCC_ElderModeActivity> first = Robolectric.buildActivity(DHCC_ElderModeActivity.class).setup();
        answer(first.get(), DialogInterface.BUTTON_POSITIVE);
        first.pause().stop().destroy();
        // waitToFinish blocks until pending SharedPreferences apply writes reach disk, so the XML
        // file is complete before it is read.
        android.app.QueuedWork.waitToFinish();
        File file = new File(first.get().getApplicationInfo().dataDir, "shared_prefs/dhcc_sp.xml");
        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The stored file must hold KEY_NAME as a true boolean entry, which a fresh activity then
        // reads back.
        assertTrue(stored, stored.contains("name=\"" + DHCC_ElderManager.KEY_NAME + "\" value=\"true\""));

        DHCC_ElderModeActivity again = Robolectric.buildActivity(DHCC_ElderModeActivity.class).setup().get();
        // The second activity starts in elder mode from the stored flag alone, showing the
        // back-to-standard label and the elder font scale.
        assertEquals("回标准版", again.elderModeButton.getText().toString());
        assertEquals(DHCC_BaseAbActivity.ELDER_FONT_SCALE, again.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void noticeScreenShowsTitleAndBackFinishes() {
        DHCC_NoSupportActivity activity = Robolectric.buildActivity(DHCC_NoSupportActivity.class).setup().get();
        assertEquals("提示", activity.titleBar.getTitleView().getText().toString());
        assertFalse(activity.isFinishing());
        activity.titleBar.getBackView().performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts lazyInitData calls while still running the base class behaviour through super.
     */
    public static class CountingTabFragment extends DHCC_DefaultTabFragment {
        int lazyCount;

        @Override
        public void lazyInitData() {
            super.lazyInitData();
            lazyCount++;
        }
    }

    @Test
    public void tabFragmentShowsLayoutAndLoadsLazyDataOnce() {
        ActivityController<DHCC_KsSubAdActivity> host = Robolectric.buildActivity(DHCC_KsSubAdActivity.class).setup();
        CountingTabFragment fragment = new CountingTabFragment();
        // commitNow attaches the fragment synchronously, so its view and first lazy load exist
        // before the assertions.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.getView() instanceof FrameLayout);
        assertEquals(1, fragment.lazyCount);
        // A pause and resume cycle must not trigger a second lazy load.
        host.pause().resume();
        assertEquals(1, fragment.lazyCount);
    }

    @Test
    public void adActivityOpensWithoutLayoutAndCloses() {
        ActivityController<DHCC_KsSubAdActivity> controller = Robolectric.buildActivity(DHCC_KsSubAdActivity.class).setup();
        DHCC_KsSubAdActivity activity = controller.get();
        assertTrue(DHCC_ActivityManager.getInstance().activities.contains(activity));
        activity.finish();
        // The activity must be removed from the manager's list by the end of destroy.
        controller.pause().stop().destroy();
        assertFalse(DHCC_ActivityManager.getInstance().activities.contains(activity));
    }
}
