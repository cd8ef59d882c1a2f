/*
 * Wraps a Dialog that shows a progress bar at a size set relative to the screen. show creates the
 * dialog once, sets its layout again, finds the bar and sizes the window. setProgress and dismiss
 * use the dialog and bar that show sets up, so show must run first.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.belrovio.R;

public class DHCC_ProgressDialog {
    public Context context;
    public Dialog dialog;
    public ProgressBar progressBar;

    public DHCC_ProgressDialog(Context context) {
        this.context = context;
    }

    @NonNull
    public static DHCC_ProgressDialog create(Context context) {
        return new DHCC_ProgressDialog(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * context must be an Activity for the cast to succeed. A scale of -1 keeps the window's
     * current size in that direction. Both sizes are taken from the screen width, so on a screen
     * 1080 px wide, 0.8 and 0.4 give 864 by 432.
     */
    public final void setDialogSize(Dialog dialog, float widthScale, float heightScale) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lay = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (widthScale != -1) {
            lay.width = (int) (dm.widthPixels * widthScale);
        }
        if (heightScale != -1) {
            lay.height = (int) (dm.widthPixels * heightScale);
        }
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lay);
    }

    public void setProgress(long total, long current) {
        // Both values are narrowed to int, so values above Integer.MAX_VALUE wrap around.
        progressBar.setMax((int) total);
        progressBar.setProgress((int) current);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CommonDialog);
        }
        // The content view is set on every call, so a reused dialog gets a fresh layout and
        // progressBar points to the new bar.
        dialog.setContentView(R.layout.dhcc_progress_dialog);
        progressBar = dialog.findViewById(R.id.seek_progress_dialog);
        setDialogSize(dialog, 0.8f, 0.4f);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
