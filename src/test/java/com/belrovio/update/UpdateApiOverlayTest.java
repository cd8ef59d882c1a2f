/*
 * Robolectric tests for a floating debug overlay, run as a service, that lists API calls sent
 * through DHCC_ApiDataUtils. setUp creates the service and delivers one start command, so its root
 * view, adapter and page counter exist before any send. Each send is delivered through the main
 * looper, so the tests idle it before reading the overlay. click presses an overlay view, idles
 * and returns the page counter text, so paging and clearing can each be checked in one call.
 */
package com.belrovio.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.debugView.DHCC_ApiDataService;
import com.belrovio.debugView.DHCC_ApiDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateApiOverlayTest {

    private Application app;
    private DHCC_ApiDataService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // startCommand passes flags 0 and start id 1, as a first start would.
        service = Robolectric.buildService(DHCC_ApiDataService.class).create().startCommand(0, 1).get();
    }

    private String click(int id) {
        service.rootView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) service.rootView.findViewById(R.id.tv_api_num)).getText().toString();
    }

    private int visibility(int id) {
        return service.rootView.findViewById(id).getVisibility();
    }

    @Test
    public void overlayShowsSentCallsNewestFirstAndItsControlsWork() {
        DHCC_ApiDataUtils.sendApiData(app, "/api/a", "p=1", "{\"a\":1}");
        DHCC_ApiDataUtils.sendApiDataWithError(app, "/api/b", "p=2", "", "timeout");
        shadowOf(Looper.getMainLooper()).idle();

        // The newest call comes first: /api/b was sent second and sits at index 0, keeping its
        // error text although its body is empty.
        assertEquals("/api/b", service.adapter.getData().get(0).getUrl());
        assertEquals("timeout", service.adapter.getData().get(0).getError());
        // The counter reads current page over total entries, here page 1 of 2.
        assertEquals("1/2", service.pageNumText.getText().toString());
        click(R.id.tv_next);
        // The first next moves to 2/2 and the second leaves it there, so paging stops at the last
        // entry.
        assertEquals("2/2", click(R.id.tv_next));
        assertEquals("1/2", click(R.id.tv_last));

        TextView toggle = service.rootView.findViewById(R.id.tv_toggle);
        // The toggle acts on every row: the first press shows the collapse label with row 1
        // expanded, and the second shows the expand label with row 0 collapsed.
        click(R.id.tv_toggle);
        assertEquals("折叠", toggle.getText().toString());
        assertTrue(service.adapter.getData().get(1).isExpanded());
        click(R.id.tv_toggle);
        assertEquals("展开", toggle.getText().toString());
        assertFalse(service.adapter.getData().get(0).isExpanded());

        // More hides the full panel and shows the mini button, and the mini button brings the
        // panel back.
        click(R.id.tv_more);
        assertEquals(View.GONE, visibility(R.id.layout_root));
        assertEquals(View.VISIBLE, visibility(R.id.mini_bt));
        click(R.id.mini_bt);
        assertEquals(View.VISIBLE, visibility(R.id.layout_root));

        // Clear empties the adapter and resets the counter to 0/0.
        assertEquals("0/0", click(R.id.tv_clear));
        assertEquals(0, service.adapter.getItemCount());

        click(R.id.tv_close);
        // Close makes the service stop itself, which shows up as a stopped service of this class.
        assertEquals(DHCC_ApiDataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rowShowsPrettyJsonTogglesOnTapAndCopiesRawJsonOnLongPress() {
        DHCC_ApiDataUtils.sendApiData(app, "/api/a", "p=1", "{\"a\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        // Height spec 0 is UNSPECIFIED, so the root takes its natural height and the list lays out
        // its row.
        service.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        service.rootView.layout(0, 0, 1080, service.rootView.getMeasuredHeight());

        View row = ((RecyclerView) service.rootView.findViewById(R.id.api_info_recyclerView)).getChildAt(0);
        TextView json = row.findViewById(R.id.api_json);
        // The url line is prefixed with the row's 1-based number and a colon.
        assertEquals("1:/api/a", ((TextView) row.findViewById(R.id.api_url)).getText().toString());
        assertEquals(View.GONE, json.getVisibility());
        // The newline shows the JSON is pretty-printed, unlike the one-line body that was sent.
        assertTrue(json.getText().toString().contains("\n"));
        assertEquals(View.GONE, row.findViewById(R.id.api_error).getVisibility());

        row.performClick();
        assertEquals(View.VISIBLE, json.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.api_params).getVisibility());

        // A long press copies the raw body exactly as sent, not the formatted text.
        json.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(ClipboardManager.class);
        assertEquals("{\"a\":1}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
