/*
 * Exercises custom widget views under Robolectric with native graphics, so measuring, drawing and
 * bitmap shaders really run. Each test builds its views on one activity and lays them out at an
 * exact size where geometry matters. It then checks visible state or package-visible fields such
 * as paths, paints, rectangles and bounds. The countdown test moves the main looper's clock
 * forward to drive the rings, and reads back the time one ring records for a ring made later.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.belrovio.R;
import com.belrovio.entity.DHCC_GoodsHistoryEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetViewsTest {

    /**
     * setup() takes the activity through create, start and resume, which gives the views a themed
     * context. JUnit makes a new test instance, and so a new activity, for every test method.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * EXACTLY specs force the view to exactly w by h whatever it would ask for, and then it is
     * placed at the origin. Views whose paths or rectangles derive from their size need this
     * before draw or before those fields are read.
     */
    private static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    @Test
    public void animTextViewHidesEmptyTextAndAppliesColours() {
        DHCC_AnimTextView tag = new DHCC_AnimTextView(activity);
        tag.setAnimTxt("", "#00FF00", "#0000FF", true);
        assertEquals(View.GONE, tag.getVisibility());

        // The third colour "bad" cannot be parsed. The text falls back to opaque white, while the
        // valid second argument still becomes the first colour of the background gradient.
        tag.setAnimTxt("爆款", "#00FF00", "bad", false);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals(0xFFFFFFFF, tag.getCurrentTextColor());
        assertEquals(0xFF00FF00, ((GradientDrawable) tag.getBackground()).getColors()[0]);
        assertTrue(tag.stokeEnable);
    }

    @Test
    public void fontIconViewsLoadTheirIconFonts() {
        assertNotNull(new DHCC_FontIconView(activity).getTypeface());
        assertNotNull(new DHCC_FontIconView2(activity).getTypeface());
        assertNotNull(new DHCC_FontIconView3(activity).getTypeface());
    }

    @Test
    public void filterViewSwitchesStatesAndTakesAColourListForTheSelectColour() {
        // The select colour is a colour-list resource reference rather than a literal, so the view
        // has to resolve the list and use its default colour. The normal colour is a plain ARGB
        // literal.
        DHCC_FilterView filter = new DHCC_FilterView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fv_text, "价格")
                .addAttribute(R.attr.fv_text_color_normal, "#FF888888")
                .addAttribute(R.attr.fv_text_color_select, "@android:color/primary_text_light")
                .addAttribute(R.attr.fv_is_bold, "true")
                .build());
        assertEquals(0xFF888888, filter.textView.getCurrentTextColor());

        // setStateUp gives the selected look: the select colour, and fake-bold text because
        // fv_is_bold is true. setStateNormal takes the bold away again.
        filter.setStateUp();
        assertEquals(activity.getColorStateList(android.R.color.primary_text_light).getDefaultColor(),
                filter.textView.getCurrentTextColor());
        assertTrue(filter.textView.getPaint().isFakeBoldText());
        filter.setStateNormal();
        assertFalse(filter.textView.getPaint().isFakeBoldText());
    }

    @Test
    public void arcViewDrawsOneShapePerFrame() {
        DHCC_ArcView arc = new DHCC_ArcView(activity);
        // The 200 by 50 layout gives the path a size to build from. Drawing twice on one bitmap
        // shows whether the second frame rebuilds the path or appends to it.
        layout(arc, 200, 50);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        arc.draw(canvas);
        arc.draw(canvas);
        // one closed contour: a second one means the path kept the last frame's shape
        assertFalse(new PathMeasure(arc.arcPath, false).nextContour());
    }

    @Test
    public void cornerImageViewMadeInCodeGetsItsShader() {
        DHCC_CornerImageView image = new DHCC_CornerImageView(activity);
        layout(image, 100, 100);
        // Padding is set after layout, yet the expected border is 0,0,90,90: the 100 by 100 size
        // less 10 of right and 10 of bottom padding. So the rectangle is worked out when the image
        // is set, not at layout.
        image.setPadding(0, 0, 10, 10);
        image.setImageBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        assertNotNull(image.imagePaint.getShader());
        assertEquals(new RectF(0, 0, 90, 90), image.borderRect);
        // a shape has no size of its own
        image.setImageDrawable(new GradientDrawable());
        // A shader is required here even though the drawable reports no intrinsic width or height.
        assertNotNull(image.imagePaint.getShader());
    }

    @Test
    public void dropDownArrowTakesANewThemeColourInItsMode() {
        DHCC_CustomDropDownView arrows = new DHCC_CustomDropDownView(activity);
        // The mode is set to down before the theme colour arrives. The new colour must still land
        // on bottomColor, so it follows whichever mode is current.
        arrows.setDown();
        arrows.setTemColor(0xFFFF0000);
        assertEquals(0xFFFF0000, arrows.bottomColor);
    }

    @Test
    public void markerViewShowsTheEntryAndStaysInsideTheChart() {
        DHCC_DetailsMarkerView marker = new DHCC_DetailsMarkerView(activity);
        DHCC_GoodsHistoryEntity.SalesRecordBean bean = new DHCC_GoodsHistoryEntity.SalesRecordBean();
        bean.setTimeX("12-01");
        bean.setItemendprice("9.9");
        // The entry carries the sales record as its data object. refreshContent reads the time
        // from it and, since this bean sets no coupon, hides the coupon view.
        marker.refreshContent(new Entry(1, 9.9f, bean), null);
        assertEquals("12-01", marker.timeView.getText().toString());
        assertEquals(View.GONE, marker.couponView.getVisibility());

        DHCC_MPAndroidChartLineView chart = new DHCC_MPAndroidChartLineView(activity);
        layout(chart, 1000, 400);
        marker.setChartView(chart);
        // At x=100, y=30 in a 1000 by 400 chart, the marker moves right by margin and up by
        // exactly 30. Its top then sits on the chart's top edge, since 30 - 30 = 0.
        MPPointF offset = marker.getOffsetForDrawingAtPoint(100, 30);
        assertEquals(marker.margin, offset.x, 0);
        assertEquals(-30, offset.y, 0);

        // An entry with no data object falls back to the placeholder text.
        marker.refreshContent(new Entry(1, 9.9f), null);
        assertEquals("暂无数据", marker.timeView.getText().toString());
    }

    @Test
    public void clearIconFollowsTextAndFocusAndClearsOnTap() {
        // These two attributes size the clear icon, which gives the expected bounds of 0,0,10,20.
        DHCC_EditTextWithIcon edit = new DHCC_EditTextWithIcon(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableRightWidth, "10px")
                .addAttribute(R.attr.drawableRightHeight, "20px")
                .build());
        // Attaching the field to the window lets requestFocus take effect and gives
        // getLocationOnScreen a real position.
        activity.setContentView(edit);
        layout(edit, 400, 100);
        assertEquals(new Rect(0, 0, 10, 20), edit.rightDrawable.getBounds());

        // The clear icon shows only when the field has focus and its text is non-empty. Both hold
        // here.
        edit.requestFocus();
        edit.setText("abc");
        assertNotNull(edit.getCompoundDrawables()[2]);

        int[] loc = new int[2];
        edit.getLocationOnScreen(loc);
        // The tap lands 395 px into the 400 px field, inside the rightmost 10 px where the icon
        // sits. It must empty the field, and with no text left the icon goes.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, loc[0] + 395, loc[1] + 50, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);

        edit.setText("x");
        // Disabling the field removes the icon even though it still holds text.
        edit.setEnabled(false);
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void countDownRingFillsFinishesAndResumesFromTheRecordedTime() {
        // A one-element array lets the lambdas count finishes, because a lambda can only capture
        // effectively final locals.
        final int[] finished = {0};
        DHCC_CircleProgressBar2 plain = new DHCC_CircleProgressBar2(activity, null);
        DHCC_CircleProgressBar2 bar = new DHCC_CircleProgressBar2(activity, null);
        bar.setOnProgressChangeListener(2, () -> finished[0]++);
        // This third ring gets a null listener and is never started, so setting a null listener
        // has to be tolerated.
        new DHCC_CircleProgressBar2(activity, null).setOnProgressChangeListener(5, null);
        plain.setStart();
        bar.setStart();
        // Advancing the main looper's clock by one second runs the rings' scheduled steps without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        plain.setPause();
        // the default 30 s ring and the 2 s one each stand at a tenth of a second a step
        assertTrue(plain.progress >= 9 && plain.progress <= 11);
        assertTrue(bar.progress >= 9 && bar.progress <= 11);

        bar.setPause();
        // recordTime saves how far the paused ring got. A new ring with the same 2 s duration
        // reads it back as remainingTime, which must lie strictly between 0 and 2000 because part
        // of the time has already run.
        bar.recordTime();
        DHCC_CircleProgressBar2 next = new DHCC_CircleProgressBar2(activity, null);
        next.setOnProgressChangeListener(2, () -> finished[0]++);
        assertTrue(next.remainingTime > 0 && next.remainingTime < 2000);

        next.setStart();
        // About a second of the two already ran, so 1200 ms more covers the rest. Only this ring
        // runs, so the shared counter reaching 1 is its single finish. remainingTime is back at
        // the full 2000 afterwards, which shows a finished ring clears the saved time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(1, finished[0]);
        assertEquals(2000, next.remainingTime);
    }
}
