/*
 * Checks DHCC_CbPageManager's animated openers and openWeChat through Robolectric shadows of a
 * set-up Activity and of the Application. Each opener starts the target Intent and sets a pending
 * transition. The shadow keeps only the latest enter and exit ids, so each check must come right
 * after the opener it tests. The openWeChat tests turn on activity checking, so a start with no
 * installed target is not recorded.
 */
package com.belrovio.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.belrovio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The animated openers and WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterAnimTest {
    private Application app;
    private Activity activity;
    private Intent target;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The target class need not exist, because with activity checking off the shadow records
        // the start without resolving it.
        target = new Intent().setClassName(app, "com.belrovio.Target");
    }

    @Test
    public void animatedOpenersStartWithTheirTransition() {
        // One shadow serves all three openers.
        ShadowActivity shadow = shadowOf(activity);
        DHCC_CbPageManager.openPageWithRightAnim(activity, target);
        assertEquals("com.belrovio.Target", shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.dhcc_right_to_current, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.dhcc_current_to_left, shadow.getPendingTransitionExitAnimationResourceId());

        DHCC_CbPageManager.openPageWithAlphaAnim(activity, target);
        assertEquals(R.anim.dhcc_anim_alpha_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.dhcc_anim_alpha_out, shadow.getPendingTransitionExitAnimationResourceId());

        // This opener starts for a result, so its start lands in the for-result queue with request
        // code 7.
        DHCC_CbPageManager.openPageWithInAnim(activity, target, 7);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(R.anim.dhcc_anim_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.dhcc_anim_slide, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void openersFromANonActivityContextStartANewTask() {
        // A start from the Application has no activity task to join, so each opener must add
        // FLAG_ACTIVITY_NEW_TASK. Each call gets a fresh copy of target, so a flag added by one
        // call cannot carry into the next.
        DHCC_CbPageManager.openPageWithInSlideAnim(app, new Intent(target));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DHCC_CbPageManager.openPageWithSlideAnim(app, new Intent(target), 1);
        started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void weChatOpensItsLauncherWhenInstalled() {
        // Builds a fake installed package whose only activity is the launcher component, so the
        // launch Intent sent by openWeChat can resolve.
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ActivityInfo info = new ActivityInfo();
        info.packageName = launcher.getPackageName();
        info.name = launcher.getClassName();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = launcher.getPackageName();
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = launcher.getPackageName();
        info.applicationInfo = weChat.applicationInfo;
        weChat.activities = new ActivityInfo[]{info};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // With activity checking on, a start that resolves to no installed activity is not
        // recorded, so a recorded start below proves that the launcher resolved.
        shadowOf(app).checkActivities(true);
        DHCC_CbPageManager.openWeChat(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void weChatMissingShowsAToast() {
        // Nothing is installed, so the start cannot resolve. openWeChat records no start and shows
        // the expected toast instead.
        shadowOf(app).checkActivities(true);
        DHCC_CbPageManager.openWeChat(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1", ShadowToast.getTextOfLatestToast());
    }
}
