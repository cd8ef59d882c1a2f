/*
 * Robolectric tests for custom views, each built on a plain AppCompatActivity that is created for
 * every test. Coupon views scale their radius by screen density. The head-zoom layout stretches
 * and restores its head view, and intercepts upward drags when asked. The refresh header's title
 * and animation follow refresh states, and the menu pager builds pages and indicator dots. The
 * barrage cycles its items on a timer, and the join-room ticker shows messages and queues them.
 * Timed behaviour is driven by idling the main looper for set durations, so each expectation is
 * tied to the view's own delays.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrovio.R;
import com.belrovio.entity.common.DHCC_ImageEntity;
import com.belrovio.widget.barrageview.DHCC_BarrageBean;
import com.belrovio.widget.barrageview.DHCC_BarrageView;
import com.belrovio.widget.common.DHCC_ShipHomeRefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WidgetContainersTest {

    /**
     * A field initializer runs for each test instance, so every test gets a new activity that has
     * been set up.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void couponViewsTakeTheirRadiusInDp() {
        // density converts dp to px: at density 1.0, setRadius(10) gives a cornerRadius of 10, and
        // at 2.0 it gives 20.
        float density = activity.getResources().getDisplayMetrics().density;
        DHCC_DiscountCouponView coupon = new DHCC_DiscountCouponView(activity);
        coupon.setRadius(10f);
        assertEquals(10f * density, coupon.cornerRadius, 0.01f);
        DHCC_DiscountCouponView_shop shop = new DHCC_DiscountCouponView_shop(activity);
        shop.setRadius(10f);
        assertEquals(10f * density, shop.cornerRadius, 0.01f);
    }

    @Test
    public void headZoomRestoresAfterACancelAndAsksNeedInterceptOnLongUpSwipes() {
        // The head view starts 1080 wide and 600 tall.
        DHCC_HeadZoomCoordinatorLayout zoom = new DHCC_HeadZoomCoordinatorLayout(activity);
        View head = new View(activity);
        zoom.addView(head, new CoordinatorLayout.LayoutParams(1080, 600));
        zoom.setZoomView(head);
        activity.setContentView(zoom);
        shadowOf(Looper.getMainLooper()).idle();
        // Two moves 200 px apart downward; the test expects a height of 760, that is 160 px added
        // for 200 px of finger travel.
        zoom.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0));
        zoom.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(760, head.getMeasuredHeight());
        // the parent takes the gesture
        zoom.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 100, 500, 0));
        // After the cancel and 500 ms of looper time, zooming must be off and the layout height
        // back to 600.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(zoom.zooming);
        assertEquals(600, head.getLayoutParams().height);

        // The down event is sent first so the later move is measured from y 800; a 200 px upward
        // move must then be intercepted.
        zoom.setNeedIntercept(true);
        zoom.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 800, 0));
        assertTrue(zoom.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, 600, 0)));
    }

    @Test
    public void refreshHeaderFollowsTheRefreshStates() {
        DHCC_ShipHomeRefreshHeader header = new DHCC_ShipHomeRefreshHeader(activity, 0xFF123456);
        assertEquals(SpinnerStyle.Translate, header.getSpinnerStyle());

        // The refresh layout argument is null, so these callbacks must not depend on it.
        header.onStateChanged(null, RefreshState.None, RefreshState.ReleaseToRefresh);
        assertEquals(activity.getString(R.string.pull_to_refresh_release_label), header.titleText.getText().toString());
        header.onStateChanged(null, RefreshState.ReleaseToRefresh, RefreshState.Refreshing);
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), header.titleText.getText().toString());
        // onStartAnimator starts the header's animation. onFinish with false is then expected to
        // return 200, show the failure title and stop the animation.
        header.onStartAnimator(null, 100, 100);
        assertTrue(header.animation.isRunning());

        assertEquals(200, header.onFinish(null, false));
        assertEquals("刷新失败", header.titleText.getText().toString());
        assertFalse(header.animation.isRunning());
    }

    @Test
    public void menuGroupPagerAddsOneDotPerPageAboveTheBottomMargin() {
        // pointMarginBottom, given as 12px, must end up as the indicator container's bottom
        // margin.
        DHCC_MenuGroupViewPager menu = new DHCC_MenuGroupViewPager(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pointMarginBottom, "12px").build());
        // Three images must give two pages and two dots; the test fixes the counts, not how the
        // images are split between pages.
        ArrayList<DHCC_ImageEntity> images = new ArrayList<>(Arrays.asList(new DHCC_ImageEntity(),
                new DHCC_ImageEntity(), new DHCC_ImageEntity()));
        menu.setImageResources(images, null);
        assertEquals(2, menu.indicatorContainer.getChildCount());
        assertEquals(12, ((ViewGroup.MarginLayoutParams) menu.indicatorContainer.getLayoutParams()).bottomMargin);
        assertEquals(2, menu.advPager.getAdapter().getCount());
        // The first dot is selected at the start, and the selection moves to the second dot when
        // the pager switches page.
        assertTrue(menu.indicatorContainer.getChildAt(0).isSelected());
        menu.advPager.setCurrentItem(1);
        assertTrue(menu.indicatorContainer.getChildAt(1).isSelected());
        assertFalse(menu.indicatorContainer.getChildAt(0).isSelected());

        // The one-argument constructor, which has no attributes, must page the same list into the
        // same count.
        DHCC_MenuGroupViewPager madeInCode = new DHCC_MenuGroupViewPager(activity);
        madeInCode.setImageResources(images, null);
        assertEquals(2, madeInCode.advPager.getAdapter().getCount());
    }

    @Test
    public void barrageCyclesItsItems() {
        DHCC_BarrageView barrage = new DHCC_BarrageView(activity);
        barrage.setDataList(Arrays.asList(new DHCC_BarrageBean("", "first"), new DHCC_BarrageBean("", "second")));
        // Expected timeline: the second item by 500 ms, the first at 4.5 s, the second again at
        // 8.5 s, so the items alternate every 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, barrage.getVisibility());
        assertEquals("second", barrage.contentView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("first", barrage.contentView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("second", barrage.contentView.getText().toString());

        // new data replaces the running cycle rather than adding a second one; no data stops it
        barrage.setDataList(Arrays.asList(new DHCC_BarrageBean("", "third"), new DHCC_BarrageBean("", "fourth")));
        // The new list follows the same 500 ms and 4 s steps, which shows that only one cycle is
        // running after the replacement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("fourth", barrage.contentView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("third", barrage.contentView.getText().toString());
        // An empty list must hide the view within 8 s of looper time.
        barrage.setDataList(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(View.GONE, barrage.getVisibility());
        barrage.destroy();
    }

    @Test
    public void joinRoomTickerShowsTheMessage() {
        DHCC_JoinRommCustomView ticker = new DHCC_JoinRommCustomView(activity);
        // The ticker is set as the content view before any message is added.
        activity.setContentView(ticker);
        ticker.addMsg("小明 进入直播间");
        assertEquals(View.VISIBLE, ticker.getVisibility());
        assertEquals("小明 进入直播间", ticker.join_room_msg.getText().toString());
        // addMsg shows the view, sets the text and starts an animation on the message at once.
        assertTrue(ticker.join_room_msg.getAnimation() != null);

        // a second message waits until the first has slid in
        ticker.addMsg("小红 进入直播间");
        // The second message is queued: the first stays shown until 2500 ms of looper time have
        // run, then the second replaces it.
        assertEquals("小明 进入直播间", ticker.join_room_msg.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("小红 进入直播间", ticker.join_room_msg.getText().toString());
    }
}
