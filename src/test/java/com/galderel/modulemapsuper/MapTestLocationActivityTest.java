/*
 * Runs a location demo page's four buttons against the location client. The client reports the
 * position held in the app's string resource dhcc_map_device_location and gives the nearest known
 * place as the address. After the startup report, the test checks each button's text or dialog,
 * then swaps in a client whose resources give a Beijing position and relocates to see the new
 * address. Last, it checks that destroy stops the client.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTestLocationActivityTest {

    @Test
    public void showsTheLocatedAddressAndRunsTheFourButtons() throws Exception {
        ActivityController<DHCC_TestLocationActivity> controller = Robolectric.buildActivity(DHCC_TestLocationActivity.class).setup();
        DHCC_TestLocationActivity activity = controller.get();
        idle();
        // The startup report writes the address followed directly by the latitude.
        assertEquals("河南省郑州市二七区二七广场" + 34.7586, activity.text_00.getText().toString());

        // tv_1 shows a toast and rewrites the text as district==address.
        activity.findViewById(R.id.tv_1).performClick();
        idle();
        assertEquals("开始定位", ShadowToast.getTextOfLatestToast());
        assertEquals("二七区==河南省郑州市二七区二七广场", activity.text_00.getText().toString());

        activity.findViewById(R.id.tv_2).performClick();
        idle();
        assertEquals("lon==113.6314,,lat=34.7534", activity.text_00.getText().toString());

        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        // A registered geo handler gives tv_3 an app to offer. The test only checks that the
        // dialog appears.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, geo);
        activity.findViewById(R.id.tv_3).performClick();
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the text first shows that tv_4's relocation writes it afresh instead of leaving
        // the old text.
        activity.text_00.setText("");
        activity.findViewById(R.id.tv_4).performClick();
        idle();
        assertEquals("河南省郑州市二七区二七广场" + 34.7586, activity.text_00.getText().toString());
        assertEquals(10, activity.baiduMap.getMapStatus().zoom, 0);

        // the device has moved to Tian'anmen: relocating shows the new place
        Resources res = activity.getResources();
        // getIdentifier still runs on the real assets, so the client finds the resource id.
        // Context.getString goes through getResources(), so it reads this pair instead of the
        // resource value.
        final Resources moved = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "39.9152,116.4039";
            }
        };
        // A new client has no listeners, so the inner-class listener is registered again on the
        // activity instance.
        activity.locationClient = new LocationClient(new ContextWrapper(activity) {
            @Override
            public Resources getResources() {
                return moved;
            }
        });
        activity.locationClient.registerLocationListener(activity.new MyLocationListener());
        activity.findViewById(R.id.tv_4).performClick();
        idle();
        // The nearest place to the new position is on 东长安街.
        assertEquals("北京市东城区东长安街" + 39.9152, activity.text_00.getText().toString());

        controller.destroy();
        // The replaced client is stopped too, so onDestroy reads the field at destroy time rather
        // than a client held from creation.
        assertFalse(activity.locationClient.isStarted());
    }
}
