/*
 * Drives the city chooser the way the app opens it: the page manager's intent, fired from a host
 * activity, starts it. The test checks the indexed list, the letter side bar, filtering by pinyin
 * and by characters, and that picking a result posts an event_city_choose event carrying the city
 * and finishes the page.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static com.galderel.modulemapsuper.MapTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapMeituanCheckCityActivityTest {

    @Test
    public void listsIndexesFiltersAndPostsThePickedCity() {
        // The shadow captures the intent from startCheckCityPage instead of starting anything. The
        // chooser is then built from that exact intent, so any extras it carries reach the page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MapPageManager.startCheckCityPage(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DHCC_MeituanCheckCityActivity activity = Robolectric.buildActivity(DHCC_MeituanCheckCityActivity.class, intent).setup().get();
        // Idling lets the city list load.
        idle();
        // the hot-city head row and the 18 cities
        assertEquals(19, activity.mt_city_recyclerView.getAdapter().getItemCount());

        // a touch on "B" of the index bar shows it and scrolls to the first B city
        row(activity.mt_city_recyclerView, 0);
        View bar = activity.mt_city_sideBar;
        // The side bar is laid out by hand at 60 by 2700. At that height a touch at y=250 falls on
        // the letter B.
        bar.layout(0, 0, 60, 2700);
        // The down and up events share one time, so they read as one gesture.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 250, 0));
        assertEquals("B", activity.mOverlayTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.mOverlayTextView.getVisibility());
        // Laying out again applies the pending scroll. Position 2 being the first visible row
        // means the first B city comes after the head row at 0 and the row at 1.
        row(activity.mt_city_recyclerView, 2);
        assertEquals(2, ((LinearLayoutManager) activity.mt_city_recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // Lifting the finger hides the overlay letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, 250, 0));
        assertEquals(View.GONE, activity.mOverlayTextView.getVisibility());

        // typed pinyin filters by pinyin, and the no-result row follows
        activity.et_search_city.setText("zheng");
        // The count of 2 is the one matching city plus the no-result row.
        assertEquals(2, activity.citySearchAdapter.getItemCount());
        assertEquals("郑州", activity.citySearchAdapter.getData().get(0).getName());
        // A Chinese character filters by name.
        activity.et_search_city.setText("洛");
        assertEquals("洛阳", activity.citySearchAdapter.getData().get(0).getName());

        // The subscriber is registered before the tap so the posted event is captured, and it is
        // unregistered in finally.
        MapTestSupport.Events events = new MapTestSupport.Events();
        try {
            // the result list shows while the keyboard is up
            activity.search_result_city_recyclerView.setVisibility(View.VISIBLE);
            row(activity.search_result_city_recyclerView, 0).performClick();
            DHCC_EventBusBean event = (DHCC_EventBusBean) events.posted.get(0);
            assertEquals("event_city_choose", event.getType());
            assertEquals("洛阳", ((DHCC_MtCityBean) event.getBean()).getName());
            assertTrue(activity.isFinishing());
        } finally {
            events.stop();
        }
    }
}
