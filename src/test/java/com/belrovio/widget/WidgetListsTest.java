/*
 * Robolectric tests for list helpers. DHCC_EmptyRecyclerView swaps visibility with its empty view
 * as the adapter count changes. DHCC_EmptyView picks its texts and button from an error code.
 * DHCC_PinHeadItemDecoration reserves header space above the first row of each group and draws a
 * sticky header. RowAdapter supplies blank rows 100 pixels tall, so positions convert directly
 * into pixel offsets.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.widget.customDecoration.DHCC_DecorationDrawer;
import com.belrovio.widget.customDecoration.DHCC_PinHeadItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WidgetListsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept mutable so a test can grow the row count and then send the matching notify call.
         */
        int count;

        RowAdapter(int count) {
            this.count = count;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void emptyRecyclerViewSwapsWithItsEmptyView() {
        DHCC_EmptyRecyclerView list = new DHCC_EmptyRecyclerView(activity);
        View empty = new View(activity);
        list.setEmptyView(empty);
        RowAdapter adapter = new RowAdapter(0);
        // With zero rows, attaching the adapter must show the empty view and hide the list.
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        adapter.count = 2;
        // A range-insert notice alone must trigger the swap, with no full data-set change.
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void emptyViewPicksTextAndButtonByCode() {
        DHCC_EmptyView empty = new DHCC_EmptyView(activity);
        // The view starts hidden, and setting an error code must make it visible.
        empty.setVisibility(View.GONE);
        // For 5003 the view uses its own text, ignores the passed message, and hides the button.
        empty.setErrorCode(5003, "ignored");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("还没有收藏哦", empty.tvEmptyContent.getText().toString());
        assertEquals(View.GONE, empty.option1.getVisibility());

        // -401 shows the not-logged-in title and text, and a button leading to login.
        empty.setErrorCode(-401, null);
        assertEquals("当前未登录", empty.tvEmptyTitle.getText().toString());
        assertEquals("登陆后可展示商品数据", empty.tvEmptyContent.getText().toString());
        assertEquals("前往登录", empty.option1.getText().toString());

        // The live variant draws its content text in opaque white.
        assertEquals(0xFFFFFFFF, new DHCC_LiveEmptyView(activity).tvEmptyContent.getCurrentTextColor());
    }

    @Test
    public void pinHeadDecorationOffsetsGroupsAndKeepsTheStickyHeaderInALongGroup() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RowAdapter(50));
        Map<Integer, String> headers = new HashMap<>();
        headers.put(0, "A");
        // Headers at positions 0 and 40 make group A rows 0-39 and group B rows 40-49.
        headers.put(40, "B");
        final List<String> sticky = new ArrayList<>();
        DHCC_PinHeadItemDecoration decoration = new DHCC_PinHeadItemDecoration().setHeaderHeight(60)
                .setDecorationDrawer(new DHCC_DecorationDrawer() {
                    // Inline headers are recorded by text. The sticky header is recorded with its
                    // bottom edge in pixels.
                    public void drawHeader(Canvas c, String t, float l, float top, float r, float b, Paint p, Paint tp, float bl, int h) {
                        sticky.add("inline " + t);
                    }

                    public void drawHeaderInverted(Canvas c, String t, float l, float top, float r, float b, Paint p, Paint tp, float bl, int h) {
                        sticky.add(t + ":" + (int) b);
                    }
                });
        decoration.setHeaderTexts(headers);
        list.addItemDecoration(decoration);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);

        Rect outRect = new Rect();
        // The first row of a group is pushed down by the 60-pixel header height, and the next row
        // gets no offset.
        decoration.getItemOffsets(outRect, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(60, outRect.top);
        decoration.getItemOffsets(outRect, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(0, outRect.top);

        // Row i begins at 60 + 100 * i. After 1000 pixels of scroll the screen shows about rows 9
        // to 14, all in group A. So the only header drawn is A pinned with its bottom at 60, and
        // no inline header appears.
        list.scrollBy(0, 1000);
        sticky.clear();
        list.draw(new Canvas(Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888)));
        assertEquals(Arrays.asList("A:60"), sticky);
    }
}
