/*
 * Follows the location picker from start to return. On creation the location client reports the
 * device position, which is reverse geocoded into the address field and the city. A keyword search
 * then lists suggestions, and tapping one stores it in the shared user location, posts it on
 * EventBus and finishes the page. Destroying the activity must stop the client.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static com.galderel.modulemapsuper.MapTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.baidu.location.BDLocation;
import com.belrovio.config.DHCC_CommonConstants;
import com.belrovio.entity.eventbus.DHCC_CheckedLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {

    @Test
    public void locatesThenSearchesAndReturnsThePickedSuggestion() {
        // setup() runs create through resume, which starts the location client. The idle that
        // follows delivers the report posted on the main looper.
        ActivityController<DHCC_LocationActivity> controller = Robolectric.buildActivity(DHCC_LocationActivity.class).setup();
        DHCC_LocationActivity activity = controller.get();
        idle();
        // the device's fix, reverse geocoded to the nearest place; suggestions search its city
        assertEquals("河南省郑州市二七区二七广场", activity.editText.getText().toString());
        assertEquals("郑州市", activity.cityName);
        assertEquals(10, activity.baiduMap.getMapStatus().zoom, 0);
        // a failed fix (no type, no position) changes nothing
        activity.new MyLocationListener().onReceiveLocation(new BDLocation());
        assertEquals("河南省郑州市二七区二七广场", activity.editText.getText().toString());
        assertEquals(34.7586, activity.selectedLatitude, 1e-9);

        // The title bar's action text opens the search panel.
        activity.titleBar.getActionText().performClick();
        assertEquals(View.VISIBLE, activity.location_search_layout.getVisibility());
        activity.location_et_search.setText("公园");
        idle();
        assertEquals(3, activity.location_search_list.getAdapter().getItemCount());

        // The subscriber registers on the default EventBus when it is made. It is unregistered in
        // finally even when an assertion fails, so it cannot keep collecting events in later
        // tests.
        MapTestSupport.Events events = new MapTestSupport.Events();
        try {
            row(activity.location_search_list, 0).performClick();
            assertEquals("河南省郑州市二七区二七路", DHCC_CommonConstants.UserLocation.address);
            assertEquals(34.7649, DHCC_CommonConstants.UserLocation.latitude, 1e-9);
            assertTrue(events.posted.get(0) instanceof DHCC_CheckedLocation);
            assertTrue(activity.isFinishing());
        } finally {
            events.stop();
        }
        // destroy() runs onDestroy, and isStarted then reading false shows the client was stopped.
        controller.destroy();
        assertFalse(activity.locationClient.isStarted());
    }
}
