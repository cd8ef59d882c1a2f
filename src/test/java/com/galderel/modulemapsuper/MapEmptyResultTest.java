/*
 * Checks the rows shown when a place search or a city search matches nothing. Each test types into
 * an activity's search field and idles the main looper where results are posted. It then lays out
 * the result list and looks at its first row for the no-result view.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static com.galderel.modulemapsuper.MapTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.belrovio.config.DHCC_CommonConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searches that find nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MapEmptyResultTest {

    @Test
    public void poiSearchWithoutResultShowsTheNoResultRow() {
        // The city name is static shared state that the activity reads, so it is set before the
        // activity is built.
        DHCC_CommonConstants.DHCC_MeituanLocation.cityName = "郑州";
        DHCC_MeituanCheckLocationActivity activity = Robolectric.buildActivity(DHCC_MeituanCheckLocationActivity.class).setup().get();
        activity.et_search_address.setText("公园");
        idle();
        assertEquals(View.VISIBLE, activity.poi_address_recyclerView.getVisibility());
        activity.et_search_address.setText("没有这个地方");
        idle();
        assertEquals(View.VISIBLE, activity.poi_address_recyclerView.getVisibility());
        // With no match the adapter still holds one row, the no-result row. The list therefore
        // stays visible instead of hiding.
        assertEquals(1, activity.addressAdapter.getItemCount());
        assertEquals(View.VISIBLE, row(activity.poi_address_recyclerView, 0).findViewById(R.id.address_no_result).getVisibility());
        // no keyword, no list
        activity.et_search_address.setText("");
        idle();
        assertEquals(View.GONE, activity.poi_address_recyclerView.getVisibility());
    }

    @Test
    public void citySearchWithoutResultShowsTheNoResultRow() {
        DHCC_MeituanCheckCityActivity activity = Robolectric.buildActivity(DHCC_MeituanCheckCityActivity.class).setup().get();
        // Idling lets the city data load before any typing.
        idle();
        activity.et_search_city.setText("xyz");
        // The count is checked straight after setText with no idle, so the city filter runs
        // synchronously in the text listener.
        assertEquals(1, activity.citySearchAdapter.getItemCount());
        // The result list is made visible by hand, as in the other city test, before its row is
        // laid out and tapped.
        activity.search_result_city_recyclerView.setVisibility(View.VISIBLE);
        View row = row(activity.search_result_city_recyclerView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.city_no_result).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view_city_info).getVisibility());
        // the no-result row is no city to choose
        row.performClick();
        assertFalse(activity.isFinishing());
    }
}
