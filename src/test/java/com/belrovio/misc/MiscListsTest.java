/*
 * Renders two list adapters inside a real RecyclerView and checks what the bound row views show.
 * show attaches an adapter with a vertical linear layout manager and lays it out on a fixed
 * 480×800 area, so the rows exist as child views. checks lays the list out again after each click,
 * so the adapter's rebinds reach the children before it reads each row's check icon colour. The
 * group test drives single selection through row clicks and getSelectedItem, and the reduction
 * test feeds two rows parsed from JSON and reads their text and tag visibility.
 */
package com.belrovio.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.dialog.DHCC_SelectQunListAdapter;
import com.belrovio.entity.DHCC_CloudQunListEntity;
import com.belrovio.entity.DHCC_ReductionEntity;
import com.belrovio.manager.adapter.DHCC_CSReduceListAdapter;
import com.belrovio.util.DHCC_JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiscListsTest {

    /**
     * Child views are created only by measure and layout, so without the layout call getChildAt
     * would return null.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Exact specs make the size independent of any parent, and only rows that fit within the
        // 800 pixel height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** 1 per row whose check icon is the selected (red) one */
    private static List<Integer> checks(RecyclerView list) {
        // Without this layout pass, changes the click handler notified to the adapter would not
        // yet be bound to the children read below.
        layout(list);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView check = list.getChildAt(i).findViewById(R.id.ivCheck);
            // The cast requires the check icon to be a GradientDrawable, and getColor returns its
            // ColorStateList, whose default colour is compared.
            marks.add(((GradientDrawable) check.getDrawable()).getColor().getDefaultColor() == 0xFFE53935 ? 1 : 0);
        }
        return marks;
    }

    @Test
    public void groupListSelectsOneRowAtATime() {
        List<DHCC_CloudQunListEntity.ListBean> groups = new ArrayList<>();
        for (String name : new String[]{"A群", "B群", null}) {
            DHCC_CloudQunListEntity.ListBean bean = new DHCC_CloudQunListEntity.ListBean();
            bean.setNick_name(name);
            groups.add(bean);
        }
        DHCC_SelectQunListAdapter adapter = new DHCC_SelectQunListAdapter(groups);
        // the screen that shows the list selects through a row tap, as BRVAH hands it on
        adapter.setOnItemClickListener((a, row, position) -> adapter.toggleSelection(position));
        RecyclerView list = show(adapter);
        assertEquals("", ((TextView) list.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
        assertEquals(Arrays.asList(0, 0, 0), checks(list));
        assertNull(adapter.getSelectedItem());

        // A tap on an unselected row marks only that row and makes its bean the selected item.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0, 1, 0), checks(list));
        assertSame(groups.get(1), adapter.getSelectedItem());

        // Tapping another row moves the mark, so at most one row is marked at a time.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(0, 0, 1), checks(list));
        assertSame(groups.get(2), adapter.getSelectedItem());

        // Tapping the marked row again clears the selection, leaving no mark and a null selected
        // item.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(0, 0, 0), checks(list));
        assertNull(adapter.getSelectedItem());
    }

    @Test
    public void reductionListShowsRowsWithActiveOneMarked() {
        List<DHCC_ReductionEntity> rows = new ArrayList<>();
        // The reduction is a number in the first row and a string in the second, so parsing has to
        // accept both, and both render the same text pattern.
        rows.add(DHCC_JsonUtils.fromJson("{\"full\":\"100\",\"reduction\":10,\"active\":0}", DHCC_ReductionEntity.class));
        rows.add(DHCC_JsonUtils.fromJson("{\"full\":\"200\",\"reduction\":\"30\",\"active\":1}", DHCC_ReductionEntity.class));
        RecyclerView list = show(new DHCC_CSReduceListAdapter(rows));

        assertEquals("满100减10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
        assertEquals("满200减30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());
        // The tag of the inactive row is INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_tag).getVisibility());
    }
}
