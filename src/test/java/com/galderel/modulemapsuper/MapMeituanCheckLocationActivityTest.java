/*
 * Tests the delivery-location page, which edits the shared static location. Setup fills the static
 * location and builds the page. The tests then search and pick a place, locate the device and keep
 * that position, or choose another city through the city page. Picking a searched place stores its
 * address and its point converted from BD-09 to both GCJ-02 and WGS-84, posts
 * meituan_location_change on EventBus and finishes the page.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static com.galderel.modulemapsuper.MapTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belrovio.config.DHCC_CommonConstants;
import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.util.DHCC_Gcj2WgsUtils;
import com.belrovio.util.DHCC_MeituanUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MapMeituanCheckLocationActivityTest {
    private DHCC_MeituanCheckLocationActivity activity;

    /**
     * Static fields outlive a single test, so they are reset here before the page reads them on
     * creation. The idle lets work posted during creation run.
     */
    @Before
    public void start() {
        DHCC_CommonConstants.DHCC_MeituanLocation.province = "河南";
        DHCC_CommonConstants.DHCC_MeituanLocation.cityName = "郑州";
        DHCC_CommonConstants.DHCC_MeituanLocation.cityId = "17";
        DHCC_CommonConstants.DHCC_MeituanLocation.address = "旧地址";
        activity = Robolectric.buildActivity(DHCC_MeituanCheckLocationActivity.class).setup().get();
        idle();
    }

    @Test
    public void searchesPoisAndSavesThePickedOne() {
        assertEquals("郑州", activity.tv_city.getText().toString());
        // The page shows the stored city and address as they stand.
        assertEquals("旧地址", activity.tv_location.getText().toString());

        activity.et_search_address.setText("公园");
        idle();
        assertEquals(View.VISIBLE, activity.poi_address_recyclerView.getVisibility());
        // three parks and the trailing no-result row
        assertEquals(4, activity.addressAdapter.getItemCount());

        MapTestSupport.Events events = new MapTestSupport.Events();
        try {
            // The first row is 人民公园 at BD-09 34.7649, 113.678. The expected values convert that
            // same point with the same utility, so the page must store the GCJ-02 latitude and the
            // WGS-84 longitude of the picked point.
            row(activity.poi_address_recyclerView, 0).performClick();
            DHCC_Gcj2WgsUtils.Gps gcj = DHCC_Gcj2WgsUtils.toGcj02(34.7649, 113.678);
            DHCC_Gcj2WgsUtils.Gps wgs = DHCC_Gcj2WgsUtils.toWgs84(34.7649, 113.678);
            assertEquals("人民公园", DHCC_CommonConstants.DHCC_MeituanLocation.address);
            assertEquals(gcj.getLatitude(), DHCC_CommonConstants.DHCC_MeituanLocation.latitude, 0);
            assertEquals(wgs.getLongitude(), DHCC_CommonConstants.DHCC_MeituanLocation.wgsLongitude, 0);
            assertEquals("meituan_location_change", ((DHCC_EventBusBean) events.posted.get(0)).getType());
            assertTrue(activity.isFinishing());
        } finally {
            events.stop();
        }
    }

    @Test
    public void locatesAndSavesTheCurrentLocation() {
        activity.findViewById(R.id.goto_location).performClick();
        // The locate button shows a waiting text at once. The address only arrives after the
        // looper clock has moved 600 ms, so the report is delayed rather than immediate.
        assertEquals("定位中...", activity.tv_location.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("河南省郑州市二七区二七广场", activity.tv_location.getText().toString());

        idle();
        // Tapping the located address keeps it. The city name comes from the located place, with
        // its 市 suffix.
        activity.tv_location.performClick();
        idle();
        assertEquals("郑州市", DHCC_CommonConstants.DHCC_MeituanLocation.cityName);
        // the city id of the city list
        assertEquals("17", DHCC_CommonConstants.DHCC_MeituanLocation.cityId);
        // the located BD-09 point, converted as a picked result's
        assertEquals(DHCC_Gcj2WgsUtils.toGcj02(34.7586, 113.6812).getLatitude(), DHCC_CommonConstants.DHCC_MeituanLocation.latitude, 0);
        assertEquals(DHCC_Gcj2WgsUtils.toWgs84(34.7586, 113.6812).getLatitude(), DHCC_CommonConstants.DHCC_MeituanLocation.wgsLatitude, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensTheCityChoiceAndTakesTheChosenCity() {
        activity.findViewById(R.id.view_choose_city).performClick();
        // ButterKnife's click debounce is shared by all views until the looper runs
        idle();
        // After the idle, the next started activity is the city chooser.
        assertEquals(DHCC_MeituanCheckCityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Index 1 of the full city list is 北京. Posting the event the chooser posts spares the test
        // from driving the chooser. The page is still subscribed, so both the label and
        // getCityName take the new city.
        DHCC_MtCityBean beijing = DHCC_MeituanUtils.getCityListBean(activity).getAll_List().get(1);
        DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("event_city_choose", beijing));
        assertEquals("北京", activity.tv_city.getText().toString());
        assertEquals("北京", activity.getCityName());
    }
}
