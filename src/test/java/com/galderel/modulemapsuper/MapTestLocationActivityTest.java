package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTestLocationActivityTest {

    @Test
    public void showsTheLocatedAddressAndRunsTheFourButtons() throws Exception {
        DHCC_TestLocationActivity activity = Robolectric.buildActivity(DHCC_TestLocationActivity.class).setup().get();
        idle();
        assertEquals("河南省郑州市二七区二七广场" + 34.7586, activity.text_00.getText().toString());

        activity.findViewById(R.id.tv_1).performClick();
        idle();
        assertEquals("开始定位", ShadowToast.getTextOfLatestToast());
        assertEquals("二七区==河南省郑州市二七区二七广场", activity.text_00.getText().toString());

        activity.findViewById(R.id.tv_2).performClick();
        idle();
        assertEquals("lon==113.6314,,lat=34.7534", activity.text_00.getText().toString());

        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, geo);
        activity.findViewById(R.id.tv_3).performClick();
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.text_00.setText("");
        activity.findViewById(R.id.tv_4).performClick();
        idle();
        assertEquals("河南省郑州市二七区二七广场" + 34.7586, activity.text_00.getText().toString());
    }
}
