/*
 * Robolectric tests for pager-style widgets: a ShipViewPager locked by attributes, the image
 * banner with dots that advances on a timer, the two-pane directory list whose group and item
 * lists follow each other, and the webview title bar's titles, colours and button layout. The
 * layout helper forces a fixed 1080x1920 pass before child positions are read. The banner test
 * mixes real sleeping with main-looper idling, because its cycle runs on a java.util.Timer.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.belrovio.R;
import com.belrovio.entity.common.DHCC_ImageEntity;
import com.belrovio.widget.directoryListView.DHCC_DirectoryListView;
import com.belrovio.widget.directoryListView.bean.DHCC_SortBean;
import com.belrovio.widget.directoryListView.bean.DHCC_SortItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetPagersTest {

    /**
     * Rebuilt by setUp before each test, so no views or adapters carry over between tests.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * An exact measure and layout at 1080x1920, so list and bar children get real bounds.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void shipViewPagerLockedByAttributeJumpsWithoutSmoothScroll() {
        // Both attributes are given as the string "false", which turns off swiping and smooth
        // scrolling.
        DHCC_ShipViewPager pager = new DHCC_ShipViewPager(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.scrollable, "false").addAttribute(R.attr.smooth_scroll, "false").build());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        assertFalse(pager.isSmoothScroll());
        // With smooth scrolling off, the pager jumps straight to page 2.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // A locked pager does not intercept the down event, yet onTouchEvent still returns true
        // and so consumes it.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void bannerShowsDotsAndAdvancesByItself() throws Exception {
        DHCC_ShipImageViewPager banner = new DHCC_ShipImageViewPager(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(banner);
        // Two image entries are parsed from JSON. Only their count and order matter to the checks
        // below.
        ArrayList<DHCC_ImageEntity> images = new Gson().fromJson(
                "[{\"url\":\"http://127.0.0.1:9/a.png\"},{\"url\":\"http://127.0.0.1:9/b.png\"}]",
                new TypeToken<ArrayList<DHCC_ImageEntity>>() {}.getType());
        final List<Integer> clicked = new ArrayList<>();
        banner.setImageResources(images, (position, imageView) -> clicked.add(position));

        DHCC_ShipViewPager pager = banner.findViewById(R.id.adv_pager);
        ViewGroup dots = banner.findViewById(R.id.viewGroup);
        // The pager starts at 200. Since 200 % 2 = 0, it shows the first image, and the first dot
        // is selected.
        assertEquals(200, pager.getCurrentItem());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        banner.setPointMarginBottom(20);
        assertEquals(20, ((ViewGroup.MarginLayoutParams) dots.getLayoutParams()).bottomMargin);

        // the cycle runs on a java.util.Timer in real time, which posts the advance to the main looper;
        // a touch while an advance is queued drops that advance
        Thread.sleep(DHCC_ShipImageViewPager.CYCLE_INTERVAL_MS + 500);
        // Pausing after the timer has queued an advance drops that advance, so the page stays at
        // 200 once the looper is idled.
        banner.pauseImageCycle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, pager.getCurrentItem());
        banner.startImageCycle();
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls in real time for up to 10 s, idling the looper every 100 ms until the timer's next
        // advance arrives.
        while (pager.getCurrentItem() == 200 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        banner.pauseImageCycle();
        // Page 201 maps to image 201 % 2 = 1, so the second dot is selected and the first is not.
        assertEquals(201, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Pages wrap by image count, so page 203 shows image 1, and a click on it reports 1.
        View page = (View) pager.getAdapter().instantiateItem(pager, 203);
        page.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void directoryListViewFollowsGroupsAndReportsPick() {
        DHCC_DirectoryListView directory = new DHCC_DirectoryListView(activity);
        activity.setContentView(directory);
        Gson gson = new Gson();
        List<DHCC_SortBean> groups = gson.fromJson("[{\"name\":\"水果\"},{\"name\":\"蔬菜\"}]",
                new TypeToken<List<DHCC_SortBean>>() {}.getType());
        // Builds 182 items: each group has a header (itemType 0, with its groupPosition) followed
        // by 90 items titled "group-index". The second group's header lands at index 91.
        StringBuilder json = new StringBuilder("[");
        for (int group = 0; group < 2; group++) {
            json.append("{\"itemType\":0,\"title\":\"").append(groups.get(group).name)
                    .append("\",\"groupPosition\":").append(group).append("},");
            for (int i = 0; i < 90; i++) {
                json.append("{\"itemType\":1,\"title\":\"").append(group).append('-').append(i).append("\"},");
            }
        }
        // Replaces the trailing comma with the closing bracket.
        json.setCharAt(json.length() - 1, ']');
        List<DHCC_SortItem> items = gson.fromJson(json.toString(), new TypeToken<List<DHCC_SortItem>>() {}.getType());
        final List<String> picked = new ArrayList<>();
        // The listener records the position followed by the item title.
        directory.setData(groups, items, (item, position) -> picked.add(position + item.title));
        layout(directory);

        RecyclerView left = directory.leftRecycler;
        RecyclerView right = directory.rightRecycler;
        // Left row 1 is the second group. Right row 0 is the first group's header.
        assertEquals("蔬菜", ((TextView) left.getChildAt(1).findViewById(R.id.tv_left)).getText().toString());
        assertEquals("水果", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the second group selects it alone and scrolls the right list so that its header,
        // at index 91, is the first visible row.
        left.getChildAt(1).performClick();
        layout(directory);
        assertTrue(groups.get(1).selected);
        assertFalse(groups.get(0).selected);
        assertEquals(91, ((GridLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());

        right.getChildAt(1).performClick();
        // Right child 1 is now item 92, titled "1-0", so the listener records "92" followed by
        // "1-0".
        assertEquals(Arrays.asList("921-0"), picked);

        // scrolling the right list back to the first group selects it on the left
        right.scrollToPosition(0);
        layout(directory);
        assertTrue(groups.get(0).selected);
        assertFalse(groups.get(1).selected);

        // a right list emptied in place has no first row to follow; new data is followed by itself alone
        items.clear();
        // The shared list is emptied and the adapter told, so the right list has no children.
        directory.rightAdapter.notifyDataSetChanged();
        layout(directory);
        assertEquals(0, right.getChildCount());
        // A null listener is accepted, and the new data puts the first header back at the top.
        directory.setData(groups, gson.fromJson(json.toString(), new TypeToken<List<DHCC_SortItem>>() {}.getType()), null);
        layout(directory);
        assertEquals("水果", ((TextView) right.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void webviewTitleBarFiltersUrlTitlesAndFallsBackToColourResources() {
        DHCC_WebviewTitleBar bar = new DHCC_WebviewTitleBar(activity, Robolectric.buildAttributeSet().build());
        bar.setTitle("活动页");
        // A URL passed as a title is ignored, so the earlier title stays.
        bar.setTitle("http://127.0.0.1/page");
        assertEquals("活动页", bar.titleView.getText().toString());

        // The third colour cannot be parsed, so the title keeps the text_black colour resource.
        bar.setBackground("#FF0000", "#00FF00", "not-a-colour");
        assertEquals(activity.getResources().getColor(R.color.text_black), bar.titleView.getCurrentTextColor());

        final List<String> taps = new ArrayList<>();
        bar.setOnTitleButtonClickListener(new DHCC_WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onBackClick() {
                taps.add("back");
            }

            @Override
            public void onRefreshClick() {
                taps.add("refresh");
            }

            @Override
            public void onShareClick() {
                taps.add("share");
            }
        });
        // Share starts hidden, and refresh then sits flush against the right edge.
        assertEquals(View.GONE, bar.shareButton.getVisibility());
        layout(bar);
        assertEquals(1080, bar.refreshButton.getRight());

        // with share shown, the four buttons lie side by side: back, close at the left; refresh, share at the right
        bar.setRightBtState(1);
        layout(bar);
        View[] row = {bar.backButton, bar.closeButton, bar.refreshButton, bar.shareButton};
        assertEquals(0, row[0].getLeft());
        assertEquals(1080, row[3].getRight());
        for (int i = 0; i < row.length; i++) {
            assertTrue(row[i].getWidth() > 0);
            // Each button has width, and no two neighbours overlap.
            if (i > 0) assertTrue(row[i - 1].getRight() <= row[i].getLeft());
        }
        // The title lies between the close button and the refresh button.
        assertTrue(bar.closeButton.getRight() <= bar.titleView.getLeft() && bar.titleView.getRight() <= bar.refreshButton.getLeft());
        bar.backButton.performClick();
        bar.refreshButton.performClick();
        assertEquals(Arrays.asList("back", "refresh"), taps);
        // Once an activity is given, the close button finishes it.
        bar.setFinishActivity(activity);
        bar.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
