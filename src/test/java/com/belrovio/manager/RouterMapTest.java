/*
 * Starts the map module's city page from a set-up Activity and checks the target class and the
 * enter animation.
 */
package com.belrovio.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrovio.R;
import com.galderel.modulemapsuper.DHCC_MeituanCheckCityActivity;
import com.galderel.modulemapsuper.MapPageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map module opens its city screen through DHCC_CbPageManager's slide-in opener.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterMapTest {

    @Test
    public void cityPageOpensThroughMapPageManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MapPageManager starts the page from the given activity, so the start is read from that
        // activity's shadow and not the Application's.
        MapPageManager.startCheckCityPage(activity);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(DHCC_MeituanCheckCityActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.dhcc_right_to_current, shadow.getPendingTransitionEnterAnimationResourceId());
    }
}
