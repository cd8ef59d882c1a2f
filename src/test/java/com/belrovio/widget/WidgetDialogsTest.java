/*
 * Robolectric tests for three dialogs. The download dialog's close button and the back key each
 * call the close callback once. The live-room dialog starts one download and then shows progress.
 * The loading dialog takes its mask colour and opacity from DHCC_AppConfigManager's config. The
 * main looper is idled after show and dismiss so that posted work runs before the checks.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrovio.R;
import com.belrovio.manager.DHCC_AppConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogsTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void appDownLoadDialogCloseButtonAndBackKeyCancelOnce() {
        final int[] closes = {0};
        // Built with an empty first string and a callback that counts closes.
        DHCC_AppDownLoadDialog dialog = new DHCC_AppDownLoadDialog(activity, "", "好物", () -> closes[0]++);
        dialog.show();
        dialog.closeView.performClick();
        // Idling runs the work that the click posted, including the close callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closes[0]);

        DHCC_AppDownLoadDialog backed = new DHCC_AppDownLoadDialog(activity, "", "好物", () -> closes[0]++);
        backed.show();
        // Back press is a separate way to close, and it must also count exactly once.
        backed.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closes[0]);
    }

    @Test
    public void liveRoomDownDialogStartsDownloadOnceAndShowsProgress() {
        final int[] downloads = {0};
        // The material list is empty, and the callback counts download starts.
        DHCC_LiveRoomDownDialog dialog = new DHCC_LiveRoomDownDialog(activity, new ArrayList<>(), () -> downloads[0]++);
        dialog.show();
        TextView des = dialog.findViewById(R.id.tv_des);
        TextView down = dialog.findViewById(R.id.tv_down);
        assertEquals("下载素材需要消耗流量", des.getText().toString());

        down.performClick();
        // The second click must not start another download. The button changes to show "0%".
        down.performClick();
        assertEquals(1, downloads[0]);
        assertEquals("0%", down.getText().toString());

        // The arguments are percent, downloaded and total: the button shows 40% and the
        // description shows a total of 5 with 2 downloaded.
        dialog.updateProgress(40, 2, 5);
        assertEquals("40%", down.getText().toString());
        assertEquals("总数：5  下载：2", des.getText().toString());
    }

    @Test
    public void loadingDialogTintsBoxHidesEmptyTextsAndTogglesSpinner() {
        DHCC_AppConfigManager.getInstance().getConfig().setGlobal_loading_mask_color("#112233");
        // With the filter at "50", the mask colour #112233 gets alpha 0x80, so the expected colour
        // is 0x80112233.
        DHCC_AppConfigManager.getInstance().getConfig().setGlobal_loading_mask_filter("50");
        // The subtitle is empty, so its view must be hidden.
        DHCC_LoadingDialog dialog = new DHCC_LoadingDialog(activity, R.style.CommonDialog, "加载中", "");
        dialog.showSafely();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dialog.titleView.getVisibility());
        assertEquals("加载中", dialog.titleView.getText().toString());
        assertEquals(View.GONE, dialog.subTitleView.getVisibility());
        assertEquals(View.VISIBLE, dialog.loadingView.getVisibility());
        int color = ((GradientDrawable) dialog.gradientLayout.getBackground()).getColors()[0];
        assertEquals(0x80112233, color);

        dialog.dismissSafely();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing hides the spinner as well as the dialog.
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
    }
}
