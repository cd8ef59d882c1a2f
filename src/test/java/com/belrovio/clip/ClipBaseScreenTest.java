/*
 * Checks two behaviours that ClipTestActivity inherits from its base screen. The first is that the
 * activity manager lists a screen only while it is alive and that elder mode raises the font
 * scale. The second is that a permission request first shows a rationale dialog, and the grant
 * callback runs only once a granted result comes back. Each test builds its own activity with
 * Robolectric.
 */
package com.belrovio.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.manager.DHCC_ActivityManager;
import com.belrovio.manager.DHCC_ElderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClipBaseScreenTest {

    @Test
    public void screenIsListedWhileAliveAndElderModeEnlargesText() {
        ActivityController<ClipTestActivity> standard = Robolectric.buildActivity(ClipTestActivity.class).setup();
        // Right after setup the new screen must be the manager's top entry, and after destroy it
        // must be gone from the manager's list, so listing follows the activity lifecycle.
        assertSame(standard.get(), DHCC_ActivityManager.getInstance().getTopActivity());
        assertEquals(1f, standard.get().getResources().getConfiguration().fontScale, 0f);
        standard.destroy();
        assertFalse(DHCC_ActivityManager.getInstance().activities.contains(standard.get()));

        // Elder mode is switched on before the second screen is built, because the scale is
        // checked on a freshly created screen; the first screen, built with elder mode off, shows
        // the plain scale 1.
        DHCC_ElderManager.setElder(true);
        ClipTestActivity elder = Robolectric.buildActivity(ClipTestActivity.class).setup().get();
        assertEquals(DHCC_BaseAbActivity.ELDER_FONT_SCALE, elder.getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void permissionIsAskedAfterRationaleAndGrantCallsBack() {
        ClipTestActivity activity = Robolectric.buildActivity(ClipTestActivity.class).setup().get();
        final boolean[] granted = {false};
        activity.getPermissionManager().requestPermissions("why", () -> granted[0] = true, Manifest.permission.CAMERA);
        // The system request is only made after the positive button of the rationale dialog is
        // clicked; idling the main looper lets any work posted by that click run before the last
        // request is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Asking alone must not run the callback; it may run only once a result arrives.
        assertFalse(granted[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result is delivered by hand with the request's own code and permissions, so the
        // screen can match it to the pending request and call back.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }
}
