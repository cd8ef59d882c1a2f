/*
 * Robolectric tests that build a fresh activity for each test, drive one widget through its public
 * calls, and check its text, visibility, listener calls and timer results. Countdowns, flippers
 * and posted work run by advancing the paused main looper with idle instead of waiting. The layout
 * helper forces a fixed 1080x1920 pass so list widgets bind their rows before children are read.
 * The one test that swaps the global app template in DHCC_AppConfigManager restores it in a
 * finally block.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetControlsTest {

    /**
     * Rebuilt by setUp before every test, so no window content or listeners carry over between
     * tests.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() runs the create, start and resume steps, so the activity has a window that can
        // take content views.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Moves the main looper clock forward by millis and runs every task that falls due in that
     * span, so delayed posts fire without real sleeping.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Measures exactly 1080x1920 and lays out at the origin. Without this pass a RecyclerView or
     * ListView has no children, and getChildAt returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Smallest concrete adapter. The base class inflates the given row layout and bindItem writes
     * each string into tv_title. The assertions cast the row itself to TextView, so that layout's
     * root carries the title text.
     */
    public static class TitleAdapter extends DHCC_RecyclerViewBaseAdapter<String> {
        public TitleAdapter(Context context, List<String> data) {
            super(context, R.layout.dhcc_recyclerview_item_right_big_sort, data);
        }

        @Override
        public void bindItem(DHCC_ViewHolder holder, String item) {
            holder.setText(R.id.tv_title, item);
        }
    }

    @Test
    public void baseAdapterListsAppendsAndEmpties() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With animations off, inserted and removed rows settle in one layout pass instead of
        // waiting for animator frames.
        list.setItemAnimator(null);
        activity.setContentView(list);
        TitleAdapter adapter = new TitleAdapter(activity, new ArrayList<>(Arrays.asList("a", "b")));
        TextView emptyView = new TextView(activity);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        layout(list);
        // a list created filled shows its rows, not the empty view
        assertEquals(2, list.getChildCount());
        assertEquals("a", ((TextView) list.getChildAt(0)).getText().toString());

        // A final array lets the anonymous observer hand values back. The value -1 means the
        // callback never ran.
        final int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Two rows appended after two existing ones must be reported as a range insert at 2 of
        // count 2, not as a whole data-set change.
        adapter.appendData(Arrays.asList("c", "d"));
        assertArrayEquals(new int[]{2, 2}, inserted);
        layout(list);
        // After layout there are four rows, and index 3 holds the last appended item.
        assertEquals("d", ((TextView) list.getChildAt(3)).getText().toString());

        // With no rows left, the adapter must serve exactly one child, and that child is the same
        // empty view instance that was set earlier.
        adapter.clearData();
        layout(list);
        assertEquals(1, list.getChildCount());
        assertSame(emptyView, list.getChildAt(0));

        // a row appended to the empty list takes the empty view's place (rows animated or not), and its
        // removal gives it back
        list.setItemAnimator(new DefaultItemAnimator());
        // The insert here runs while DefaultItemAnimator is active, which checks that the empty
        // view still gives way when rows are animated.
        adapter.appendData(Arrays.asList("e"));
        layout(list);
        // Setting the animator to null ends its running animations, so the view that is animating
        // out is gone before child 0 is read.
        list.setItemAnimator(null);
        assertEquals("e", ((TextView) list.getChildAt(0)).getText().toString());
        // Removing the only row returns the adapter to its empty state, and the empty view comes
        // back.
        adapter.removeData(0);
        layout(list);
        assertSame(emptyView, list.getChildAt(0));

        // the empty placeholder goes only into an empty list, and is found there
        adapter.addEmptyPlaceholder();
        // On an empty adapter the placeholder becomes the only entry.
        assertTrue(adapter.isPlaceholderOnly());
        adapter.replaceData(Arrays.asList("f"));
        // replaceData has put one real row in place of the placeholder, so this second call must
        // leave the data untouched.
        adapter.addEmptyPlaceholder();
        assertEquals(Arrays.asList("f"), adapter.getData());
    }

    @Test
    public void pwdEditTextCountsFromAttributeAndCompletes() {
        // The pwdCount attribute is supplied as the string "4" and read as the input limit.
        DHCC_PwdEditText pwd = new DHCC_PwdEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.pwdCount, "4").build());
        final String[] done = {null};
        pwd.setOnTextInputListener(content -> done[0] = content);
        pwd.setText("12");
        // Two of the four characters are entered, so the completion listener has not fired yet.
        assertNull(done[0]);
        // Appending would give six characters. The text is cut to "1234", which reaches the limit
        // and fires the listener with that value.
        pwd.append("3456");
        assertEquals("1234", pwd.getText().toString());
        assertEquals("1234", done[0]);
        assertEquals(4, pwd.inputLength);
    }

    @Test
    public void phoneCodeCollectsTypedPastedAndDeletedDigits() {
        // The code is typed into the hidden codeInput field and shown one digit per box, with
        // code4View as the fourth box.
        DHCC_PhoneCode code = new DHCC_PhoneCode(activity);
        final List<String> events = new ArrayList<>();
        code.setOnInputListener(new DHCC_PhoneCode.OnInputListener() {
            @Override
            public void onCodeComplete(String c) {
                events.add(c);
            }

            @Override
            public void onCodeIncomplete() {
                events.add("-");
            }
        });
        // Each digit is set on its own. The first three leave the code short and report "-", and
        // the fourth completes it as "1234".
        for (String digit : new String[]{"1", "2", "3", "4"}) {
            code.codeInput.setText(digit);
        }
        assertEquals(Arrays.asList("-", "-", "-", "1234"), events);
        assertEquals("4", code.code4View.getText().toString());

        // a paste longer than the code keeps its first four characters and completes
        code.codeInput.setText("987654");
        // The six-character paste is cut to its first four characters.
        assertEquals("9876", code.getPhoneCode());
        assertEquals("9876", events.get(events.size() - 1));

        // One DEL key press drops the last digit, which gives "987". The fourth box empties and
        // the incomplete callback fires again.
        code.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("987", code.getPhoneCode());
        assertEquals("", code.code4View.getText().toString());
        assertEquals("-", events.get(events.size() - 1));
    }

    @Test
    public void roundGradientLayoutReadsRadiusAndGreysWhenDisabled() {
        // "8dp" is converted with the display density, so the radius in pixels is 8 * density, for
        // example 16 at density 2.
        DHCC_RoundGradientLinearLayout box = new DHCC_RoundGradientLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.cgt_corner_radius, "8dp").build());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(8 * density, box.cornerRadius, 0.01f);
        box.setEnabled(false);
        // The background is state-based. getCurrent returns the drawable for the disabled state,
        // whose first gradient colour is #F7F7F7.
        GradientDrawable current = (GradientDrawable) box.getBackground().getCurrent();
        assertEquals(Color.parseColor("#F7F7F7"), current.getColors()[0]);

        // These template colours cannot be parsed, so a newly built layout must use its fixed
        // fallback colour instead of throwing.
        DHCC_AppTemplateEntity.Template unreadable = new DHCC_AppTemplateEntity.Template();
        unreadable.setColor_start("red?");
        unreadable.setColor_end("red?");
        DHCC_AppConfigManager.getInstance().getAppTemplate().setTemplate(unreadable);
        try {
            GradientDrawable fallback = (GradientDrawable) new DHCC_RoundGradientLinearLayout(activity).getBackground().getCurrent();
            assertEquals(0xFFD0021B, fallback.getColors()[0]);
        } finally {
            // The template lives in a process-wide singleton. Setting it back to null keeps later
            // tests on the default colours.
            DHCC_AppConfigManager.getInstance().getAppTemplate().setTemplate(null);
        }
    }

    @Test
    public void slideBarBubbleCentresTheLetterInTheBubble() {
        DHCC_SlideBarBubble bubble = new DHCC_SlideBarBubble(activity);
        // Sets the bar height and the second argument used by the bubble before a letter index is
        // chosen, so the bubble has a position to draw at.
        bubble.setSlideBarHeight(28 * 40, 100);
        bubble.setIndex(2);
        layout(bubble);
        final float[] centres = new float[2];
        // This Canvas records values instead of drawing them: the circle's centre y, and the
        // text's visual centre, which is the baseline plus half of ascent + descent. Ascent is
        // negative, so this moves up from the baseline to mid-glyph.
        bubble.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centres[0] = cy;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                centres[1] = y + (metrics.ascent + metrics.descent) / 2;
            }
        });
        // The letter counts as centred when both centres agree within one pixel.
        assertEquals(centres[0], centres[1], 1f);
    }

    @Test
    public void translucentToolbarStaysClearWhileTheTitleIsAboveTheTop() {
        Toolbar toolbar = new Toolbar(activity);
        // The toolbar is 150 pixels tall. The title sits at y = -50, wholly above the top edge.
        toolbar.layout(0, 0, 1080, 150);
        TextView title = new TextView(activity);
        title.setY(-50);
        // The coordinator parent is passed as null, so this call must work from the toolbar and
        // the title alone.
        new DHCC_TranslucentBehavior(activity, null).onDependentViewChanged(null, toolbar, title);
        // An alpha of 0 means the toolbar background stays fully transparent.
        assertEquals(0, Color.alpha(((ColorDrawable) toolbar.getBackground()).getColor()));
    }

    @Test
    public void timeButtonCountsDownAndReenables() {
        DHCC_TimeButton button = new DHCC_TimeButton(activity);
        assertEquals("获取验证码", button.getText().toString());
        // A 3000 ms countdown disables the button at once and shows the remaining seconds.
        button.start(3000);
        assertFalse(button.isEnabled());
        assertEquals("重新获取(3s)", button.getText().toString());
        // 4000 ms covers the three seconds plus the final tick. After that the button is enabled
        // again, shows the resend label, and reports status 2.
        idle(4000);
        assertTrue(button.isEnabled());
        assertEquals("重新发送", button.getText().toString());
        assertEquals(2, button.getStatus());
    }

    @Test
    public void countDownButtonsRestartedKeepOnlyTheNewTimer() {
        // Slot 0 counts finishes of the date-based button and slot 1 counts finishes of the
        // duration-based one.
        final int[] finished = {0, 0};
        DHCC_TimeCountDownButton untilEnd = new DHCC_TimeCountDownButton(activity);
        untilEnd.setOnPresellFinishListener(() -> finished[0]++);
        untilEnd.start(new Date(System.currentTimeMillis() + 10_000));
        // Restarting replaces the first countdown, so only the 2-second timer may report a finish.
        untilEnd.start(new Date(System.currentTimeMillis() + 2_000));

        DHCC_TimeCountDownButton2 duration = new DHCC_TimeCountDownButton2(activity);
        duration.setOnPresellFinishListener(() -> finished[1]++);
        // Arguments are the seconds to count, the prefix text and the end text. The prefix is
        // shown as soon as start is called.
        duration.start(10, "还剩", "结束");
        duration.start(2, "还剩", "结束");
        assertEquals("还剩", duration.tv_time_front.getText().toString());

        idle(5000);
        // After five seconds each button has finished exactly once. The date button shows "00"
        // seconds with its day field hidden, and the duration button shows zero minutes and zero
        // seconds.
        assertArrayEquals(new int[]{1, 1}, finished);
        assertEquals("00", untilEnd.tv_time_sec.getText().toString());
        assertEquals(View.GONE, untilEnd.tv_time_day.getVisibility());
        assertEquals("0分0秒", duration.tv_time_des.getText().toString());

        // taken off the screen while counting: their timers stop
        activity.setContentView(untilEnd);
        // Each button starts counting while it is the content view and is then replaced, which
        // detaches it from the window.
        untilEnd.start(new Date(System.currentTimeMillis() + 2_000));
        activity.setContentView(duration);
        duration.start(2, "还剩", "结束");
        activity.setContentView(new View(activity));
        // Three seconds is longer than both 2-second countdowns. The counters still read 1, so
        // detaching must have stopped the timers before they finished.
        idle(3000);
        assertArrayEquals(new int[]{1, 1}, finished);
    }

    @Test
    public void refreshLayoutVibratesWhenARunningRefreshEndsAndLoadMoreEndsIt() {
        DHCC_ShipRefreshLayout refresh = new DHCC_ShipRefreshLayout(activity);
        // The refresh layout is given a content child and attached to the activity before any
        // refresh is driven.
        refresh.addView(new TextView(activity));
        activity.setContentView(refresh);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        refresh.finishRefresh();
        // finishRefresh with no refresh running must not vibrate, so the shadow vibrator still
        // reports 0 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // A zero delay starts the refresh at once. Two seconds of looper time let the header
        // animation reach Refreshing.
        assertTrue(refresh.autoRefresh(0));
        idle(2000);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        refresh.finishRefresh();
        // Ending a refresh that is running vibrates for 60 ms.
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
        idle(2000);
        assertEquals(RefreshState.None, refresh.getState());

        assertTrue(refresh.autoRefresh(0));
        idle(2000);
        // finishLoadMore(true) during a refresh must also bring the state back to None.
        refresh.finishLoadMore(true);
        idle(2000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void shipListViewTakesAnEmptyAdapterTwiceWithoutAnEmptyView() {
        DHCC_ShipListView list = new DHCC_ShipListView(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // Setting the same empty adapter twice, with no empty view set, must not throw.
        list.setAdapter(adapter);
        layout(list);
        adapter.add("a");
        layout(list);
        // A row added afterwards is shown normally, so the repeated call left the list working.
        assertEquals("a", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void titleBarShowsTitleAndBackFinishesActivity() {
        // Built from an empty attribute set, so every attribute takes its default.
        DHCC_TitleBar bar = new DHCC_TitleBar(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(bar);
        bar.setTitle("一二三四五六七八九十十一");
        // The twelve-character title is cut to its first ten characters plus an ellipsis.
        assertEquals("一二三四五六七八九十…", bar.getTitleView().getText().toString());
        // The action text stays hidden until text is set on it.
        assertEquals(View.GONE, bar.getActionText().getVisibility());
        bar.setActionText("保存");
        assertEquals(View.VISIBLE, bar.getActionText().getVisibility());

        // Once an activity is given, a back click finishes it.
        bar.setFinishActivity(activity);
        assertFalse(activity.isFinishing());
        bar.getBackView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marqueeFlipsItemsAndReportsTheTappedOne() {
        DHCC_UpDownMarqueeView marquee = new DHCC_UpDownMarqueeView(activity);
        // The marquee takes full width and 100 pixels of height.
        activity.setContentView(marquee, new ViewGroup.LayoutParams(-1, 100));
        // Robolectric reports the activity window as GONE here; a flipper runs only in a shown window
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        final List<String> picked = new ArrayList<>();
        // The adapter builds one TextView per item and reports taps with the item's position.
        marquee.setViewAdapter(new DHCC_UpDownMarqueeViewAdapter<String>(Arrays.asList("甲", "乙")) {
            @Override
            public View createView(DHCC_UpDownMarqueeView view, int index, String item) {
                TextView textView = new TextView(activity);
                textView.setText(item);
                return textView;
            }

            @Override
            public void onItemClick(int position, View itemView, String item) {
                picked.add(position + item);
            }
        });
        // Setting the adapter starts flipping at once, beginning on item 0.
        assertTrue(marquee.isFlipping());
        assertEquals(0, marquee.getDisplayedChild());
        // 3.1 seconds of looper time is expected to move the marquee exactly one step, to index 1.
        idle(3100);
        assertEquals(1, marquee.getDisplayedChild());
        // A click on the view now shown reports position 1 with its item, recorded as "1乙".
        marquee.getCurrentView().performClick();
        assertEquals(Arrays.asList("1乙"), picked);
    }
}
